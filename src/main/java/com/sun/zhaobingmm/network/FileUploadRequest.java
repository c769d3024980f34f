/*
 * Uploads one or more local file paths on a background thread and reports the result back on the
 * UI thread. A caller builds it with a list or a single path and starts the thread. run hands the
 * list to Upload.uploadList, and the returned FileInfo list goes to the UploadFile callback
 * through the activity's runOnUiThread. The callback also receives the Volley request given at
 * construction.
 */
package com.sun.zhaobingmm.network;

import com.android.volley.Request;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.util.Upload;

import java.util.ArrayList;
import java.util.List;

public class FileUploadRequest extends Thread {

    private BaseActivity activity;
    private  Request request;
    private  UploadFile uploadFile;
    public static final String TAG = FileUploadRequest.class.getSimpleName();
    private List<FileInfo> fileInfoList;
    private List<String> fileList;



    public FileUploadRequest(BaseActivity activity, Request request, UploadFile uploadFile, List<String> fileList) {
        this.activity = activity;
        this.request = request;
        this.uploadFile = uploadFile;

        this.fileList = fileList;
    }

    /**
     * A single path is wrapped in a one-element list, so even a null string gives size 1 and
     * passes the empty check in run.
     */
    public FileUploadRequest(BaseActivity activity, Request request, UploadFile uploadFile, String fileList) {
        this.activity = activity;
        this.request = request;
        this.uploadFile = uploadFile;

        this.fileList = new ArrayList<>();
        this.fileList.add(fileList);
    }

    @Override
    public void run() {
        // With a null or empty list run returns at once, so uploadFinish is not called and the
        // caller gets no callback.
        if(fileList==null||fileList.size()==0){
            return;
        }
        fileInfoList = Upload.uploadList(fileList);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadFile.uploadFinish(request,fileInfoList);
            }
        });

    }


    public interface UploadFile{
        void uploadFinish(Request request, List<FileInfo> fileInfoList);
    }

}
