/*
 * Time separator row: whatever object the bean holds as data is shown as text through its
 * toString.
 */
package com.prinedex.im.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prinedex.im.bean.IMMessageInfoBean;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class TimeHolder extends IMHolder{

    public static final String TAG = "TimeHolder";

    private TextView textView;

    public TimeHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_im_time));
        // Full width, with height wrapping the text, the same as message rows.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        textView = (TextView) itemView.findViewById(R.id.item_im_time_textView);
    }

    public void setTime(String time){
        textView.setText(time);
    }

    public void setInfoBean(IMMessageInfoBean infoBean) {
        // A null data value throws on toString; the exception is logged and the view keeps its
        // previous text.
        try{
            String text = infoBean.getData().toString();
            setTime(text);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
