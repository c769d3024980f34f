/*
 * Holds the paging footer row. It fixes the row's height at 40dp. It switches the text and
 * progress bar between a loading state and an error or empty state.
 */
package com.sun.zhaobingmm.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.zhaobingmm.R;

public class MoreLoadingHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "MoreLoadingHolder";
    private TextView textView;
    private ProgressBar progressBar;

    public MoreLoadingHolder(View itemView) {
        super(itemView);
        float density = itemView.getResources().getDisplayMetrics().density;
        // 40dp is converted to pixels, for example density 2.0 gives 80 px.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(density * 40));
        itemView.setLayoutParams(layoutParams);
        textView = (TextView) itemView.findViewById(R.id.foot_loading_textView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.foot_loading_progressBar);
    }

    public void loadingShow(){
        textView.setText("正在加载中");
        progressBar.setVisibility(View.VISIBLE);
        // Clearing the click handler keeps taps during loading from starting another request.
        itemView.setOnClickListener(null);
    }

    public void loadingError(View.OnClickListener onClickListener,boolean isShowHint){
        // Whether the hint or the retry text is shown, the listener is attached, so tapping either
        // one retries.
        textView.setText(isShowHint?"请原谅，我们还没来得及提交内容":"加载失败，点击重试");
        progressBar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickListener);
    }
}
