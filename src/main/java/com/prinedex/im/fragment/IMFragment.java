/*
 * Runs one chat conversation screen: it builds the message list, input bar, expression pager and
 * "more" panel, and routes sends through the chat SDK. conversationId and isGroup must be set
 * through their setters before onCreateView, because that is where the conversation is fetched or
 * created. Incoming messages reach the adapter only between onResume and onPause, while this
 * fragment is a registered message listener. Picture, camera and location actions start other
 * activities and finish in onActivityResult, which turns the result into an outgoing message. Each
 * outgoing message passes through sendMessage, which tags it and adds it to the list before
 * handing it to the SDK.
 */
package com.prinedex.im.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.search.core.PoiInfo;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseVoiceRecorderView;
import com.prinedex.im.BottomDecoration;
import com.prinedex.im.MessageUIHelper;
import com.prinedex.im.activity.SendLocationActivity;
import com.prinedex.im.adapter.ExpressionAdapter;
import com.prinedex.im.adapter.IMAdapter;
import com.prinedex.im.callback.ExpressionListener;
import com.prinedex.im.callback.HideBottomViewTouchListener;
import com.prinedex.im.callback.HideTouchListener;
import com.prinedex.im.callback.PressToSpeakBtnTouch;
import com.prinedex.im.callback.SendTextListener;
import com.prinedex.im.callback.SendTextWatcher;
import com.prinedex.im.callback.ShowMoreListener;
import com.prinedex.im.task.InitDataRunnable;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.util.GetPathFromUri;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IMFragment extends Fragment implements EMMessageListener,View.OnClickListener{
    private IMAdapter imAdapter;
    public static final String TAG = "IMFragment";
    /**
     * Peer or group id. It selects the conversation in onCreateView, filters incoming messages,
     * and is the recipient of every message this fragment builds.
     */
    private String conversationId;
    /**
     * Chooses the group or single conversation type, which field incoming messages are matched on,
     * and whether outgoing messages are marked as group chat.
     */
    private boolean isGroup;
    private EMConversation conversation;
    /**
     * Optional extra key/value pairs that sendMessage copies onto every outgoing message; null
     * means none are added.
     */
    private Map<String, String> attributeMap;
    /**
     * Called only when the evaluation item is tapped, so it must be set before that happens.
     */
    private View.OnClickListener listener;
    private ViewPager viewPager;
    private View moreListView;
    private View inputSelectView;
    private View speakSelectView;
    private EditText sendEditText;
    private EaseVoiceRecorderView recorderView;
    private View speakView;
    /**
     * Image Uri shared between launching a picker and handling its result. For the camera it is
     * chosen before launch, and it is saved in the instance state so it survives the fragment
     * being recreated while the camera is open.
     */
    private Uri fileCapture;
    /**
     * Wires every view to its listener, then starts loading the conversation's messages on a new
     * thread, last of all, once the adapter is attached. The getConversation call passes true, so
     * a missing conversation is created rather than skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im,container,false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_im_recyclerView);
        TextView sendTextView = (TextView) view.findViewById(R.id.fragment_im_send_textView);
        ImageView moreImageView = (ImageView) view.findViewById(R.id.fragment_im_imageView_more);
        sendEditText = (EditText) view.findViewById(R.id.fragment_im_editText);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_im_viewPager_expression);
        View expressionImageView = view.findViewById(R.id.fragment_im_imageView_expression);
        moreListView = view.findViewById(R.id.fragment_im_more_list);
        View evaluationImageView = view.findViewById(R.id.fragment_im_imageView_more_evaluation);
        View leaveImageView = view.findViewById(R.id.fragment_im_imageView_more_leave);
        View pictureImageView = view.findViewById(R.id.fragment_im_imageView_more_picture);
        View positionImageView = view.findViewById(R.id.fragment_im_imageView_more_position);
        View shootingImageView = view.findViewById(R.id.fragment_im_imageView_more_shooting);
        View videoImageView = view.findViewById(R.id.fragment_im_imageView_more_video);
        inputSelectView = view.findViewById(R.id.fragment_im_imageView_input);
        speakSelectView = view.findViewById(R.id.fragment_im_imageView_speak);
        recorderView = (EaseVoiceRecorderView) view.findViewById(R.id.fragment_im_voice_recorder_view);
        speakView = view.findViewById(R.id.fragment_im_speak);
        speakView.setOnTouchListener(new PressToSpeakBtnTouch(this, recorderView));
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, isGroup ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        if (conversation != null)
            conversation.markAllMessagesAsRead();//全部标为已读
        // The third argument turns on reverse layout, so adapter position 0 is drawn at the bottom
        // of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        MessageUIHelper messageUIHelper = new MessageUIHelper();
        imAdapter = new IMAdapter(IMFragment.this, messageUIHelper);
        InitDataRunnable initDataRunnable = new InitDataRunnable(conversation, imAdapter);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(activity.getSupportFragmentManager());

        recyclerView.setAdapter(imAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new BottomDecoration());
        // The helper gets the same layout manager and adapter that the RecyclerView uses, so it
        // works on the list that is on screen.
        messageUIHelper.setLayoutManager(layoutManager);
        messageUIHelper.setImAdapter(imAdapter);
        recyclerView.setOnTouchListener(new HideTouchListener(getActivity()));
        sendTextView.setOnClickListener(new SendTextListener(sendEditText, this, conversation));
        sendEditText.addTextChangedListener(new SendTextWatcher(moreImageView, sendTextView));
        moreImageView.setOnClickListener(new ShowMoreListener(viewPager, moreListView, getActivity()));
        viewPager.setAdapter(expressionAdapter);
        expressionImageView.setOnClickListener(new ExpressionListener(viewPager, moreListView, getActivity()));
        sendEditText.setOnTouchListener(new HideBottomViewTouchListener(viewPager, moreListView));
        evaluationImageView.setOnClickListener(this);
        leaveImageView.setOnClickListener(this);
        pictureImageView.setOnClickListener(this);
        positionImageView.setOnClickListener(this);
        shootingImageView.setOnClickListener(this);
        videoImageView.setOnClickListener(this);
        inputSelectView.setOnClickListener(this);
        speakSelectView.setOnClickListener(this);
        new Thread(initDataRunnable).start();
        return view;
    }


    public IMFragment() {
    }

    /**
     * Restores the Uri written by onSaveInstanceState, so a camera result that arrives after
     * recreation can still find its file.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileCapture = savedInstanceState.getParcelable("fileCapture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileCapture", fileCapture);
    }

    public void setAttributeMap(Map<String, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * Refreshes the adapter's old timestamps, then registers for incoming messages. onPause
     * removes the registration, so messages that arrive while paused are not added here.
     */
    @Override
    public void onResume() {
        super.onResume();
        imAdapter.formatOldTime();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /**
     * Marks the conversation read again on teardown, so messages that arrived while the screen was
     * open also count as read.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * Filters the SDK's list in place, dropping messages for other conversations, and passes what
     * is left to the adapter, which may be an empty list. Example: in a single chat with
     * conversationId "a", a message from "b" is removed and one from "a" is kept.
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        Iterator<EMMessage> iterator = list.iterator();
        while (iterator.hasNext()) {
            EMMessage emMessage = iterator.next();
            // A group message comes from a member and is addressed to the group.
            if (!(isGroup ? emMessage.getTo() : emMessage.getFrom()).equals(conversationId)) {
                iterator.remove();
            }
        }
        imAdapter.addMessage(list);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        System.out.println("onCmdMessageReceived" + list.size());
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        System.out.println("onMessageRead" + list.size());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        System.out.println("onMessageDelivered" + list.size());
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        System.out.println("onMessageRecalled" + list.size());
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root element are not
     * applied.
     */
    public View inflaterView(@LayoutRes int layoutId) {
        return getActivity().getLayoutInflater().inflate(layoutId, null);
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches taps on the items this fragment registered for. Picture and shooting go through
     * the permission-checking pickers, position opens the location picker with request code 10008,
     * and evaluation is forwarded to the external listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_im_imageView_more_evaluation) {
            listener.onClick(v);
        } else if (id == R.id.fragment_im_imageView_more_leave) {
            Toast.makeText(getActivity(), "功能正在开发中，即将开启！", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.fragment_im_imageView_more_picture) {
            pickFromGallery();
        } else if (id == R.id.fragment_im_imageView_more_position) {
            Intent intent = new Intent(getActivity(), SendLocationActivity.class);
            startActivityForResult(intent, 10008);
        } else if (id == R.id.fragment_im_imageView_more_shooting) {
            pickFromCamer();
        } else if (id == R.id.fragment_im_imageView_more_video) {
            Toast.makeText(getActivity(), "功能正在开发中，即将开启！", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.fragment_im_imageView_input) {
            // Switches to voice mode: shows the press-to-speak area and the speak toggle, hides
            // the text field and input toggle, and closes the soft keyboard.
            speakView.setVisibility(View.VISIBLE);
            speakSelectView.setVisibility(View.VISIBLE);
            inputSelectView.setVisibility(View.GONE);
            sendEditText.setVisibility(View.GONE);
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputSelectView.getWindowToken(), 0);
        } else if (id == R.id.fragment_im_imageView_speak) {
            // Switches back to text mode by reversing the visibility changes above. The keyboard
            // is not reopened here.
            speakView.setVisibility(View.GONE);
            speakSelectView.setVisibility(View.GONE);
            inputSelectView.setVisibility(View.VISIBLE);
            sendEditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the message as group chat only when isGroup is set, and copies attributeMap onto it.
     * The push title is set after the map, so it replaces any map entry with the same key. The
     * message is added to the adapter before the SDK send call, so it appears in the list at once.
     */
    public void sendMessage(EMMessage message) {
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (attributeMap != null) {
            Set<String> strings = attributeMap.keySet();
            for (String string : strings)
                message.setAttribute(string, attributeMap.get(string));
        }
        message.setAttribute("em_push_title", "您有一条招兵买马聊天消息");
        imAdapter.addMessage(message);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendVoiceMessage(String filePath, int length) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, conversationId);
        sendMessage(message);
    }

    /**
     * Builds the message from the chosen place's latitude, longitude and address, then closes the
     * "more" panel.
     */
    private void sendLocationMessage(PoiInfo poiInfo) {
        EMMessage message = EMMessage.createLocationSendMessage(poiInfo.location.latitude, poiInfo.location.longitude, poiInfo.address, conversationId);
        sendMessage(message);
        moreListView.setVisibility(View.GONE);
    }

    /**
     * Turns fileCapture into a file path and sends it as an image. The caller must set fileCapture
     * first: from the gallery result for code 20, or before launching the camera for code 21.
     */
    private void sendImageMessage() {
        EMMessage message=EMMessage.createImageSendMessage(GetPathFromUri.getPath(getActivity(), fileCapture),false, conversationId);
        sendMessage(message);
        moreListView.setVisibility(View.GONE);
    }



    /**
     * Uses the fragment's own requestPermissions, so the answer returns to this fragment's
     * onRequestPermissionsResult with the same requestCode. When a rationale is due, the request
     * is made only from the button wired through onNegative. The other button has no callback and
     * requests nothing.
     */
    public void requestPermission(String permission, String warning, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).theme(Theme.LIGHT)
                    .title("需要权限")
                    .content(warning)
                    .negativeText("确定")
                    .positiveText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .build();
            dialog.show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Request codes: 20 is the gallery, 21 the camera and 10008 the location picker. Any other
     * code, or a result other than RESULT_OK, is ignored. For 21 the image was written to the Uri
     * passed as EXTRA_OUTPUT, so the returned intent is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            fileCapture = data.getData();
            sendImageMessage();
        } else if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            sendImageMessage();
        } else if (requestCode == 10008 && resultCode == Activity.RESULT_OK) {
            sendLocationMessage((PoiInfo) data.getParcelableExtra("PoiInfo"));
        }
    }

    /**
     * When the first result is granted, the picker that asked for it is called again. 30002 covers
     * both camera-flow permissions. Example: with neither granted, storage is requested first.
     * Once it is granted, pickFromCamer runs again, finds the camera permission missing and
     * requests it. A second grant then launches the camera. A denial, or any other code, goes to
     * the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 30001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickFromGallery();
        } else if (requestCode == 30002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickFromCamer();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * From API 16 on, reading storage needs READ_EXTERNAL_STORAGE. Without it the method asks for
     * it with code 30001 and returns. The picker is launched once the permission result calls this
     * method again. Otherwise it opens an openable image chooser with request code 20.
     */
    public void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取权限", 30001);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");//相片类型
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Checks storage and then camera permission, one at a time, both under request code 30002, so
     * each grant re-enters this method to check the next one. With both granted, it takes an
     * output Uri from the host activity, which must be a BaseActivity. That Uri is kept in
     * fileCapture and passed to the camera with request code 21.
     */
    public void pickFromCamer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取权限", 30002);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.CAMERA, "需要照相机权限", 30002);
            } else {
                fileCapture = ((BaseActivity) getActivity()).getImageGet().getSaveFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileCapture);// 指定图片输出地址
                startActivityForResult(intent, 21);// 启动拍照

            }
        }

    }

    /**
     * Not a framework callback, so the host activity must forward its key events here. Back closes
     * the expression pager first, then the "more" panel, returning true when it closed one. It
     * returns false when neither is showing, or for any other key, so the host can handle the
     * event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewPager.getVisibility() == View.VISIBLE) {
                viewPager.setVisibility(View.GONE);
                return true;
            } else if (moreListView.getVisibility() == View.VISIBLE) {
                moreListView.setVisibility(View.GONE);
                return true;
            }else{
                return false;
            }
        }
        return false;
    }
}
