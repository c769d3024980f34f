/*
 * Lets the user pick a job parameter from a list dialog and puts the choice into a given TextView.
 * The same object acts both as the click handler that opens the dialog and as the callback for the
 * chosen item. The chosen item's text is shown and its PostJobParameterBean is stored as the
 * view's tag, so later code can read the chosen object rather than parse the text.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.List;

/**
 * 加载职位参数,跳转选择界面
 */
public class SelectPostJobParameterListener implements View.OnClickListener, MaterialDialog.ListCallback {
    public static final String TAG = "SelectPostJobParameterListener";
    /**
     * 点击之后获取当前数据
     */
    private TextView textView;
    /**
     * 选项
     */
    private List<PostJobParameterBean> postJobParameterBeanList;
    /**
     * 当前activity
     */
    private Activity activity;

    /**
     * 构造函数
     * @param activity 当前activity
     * @param postJobParameterBeanList 选项
     */
    public SelectPostJobParameterListener(Activity activity, List<PostJobParameterBean> postJobParameterBeanList, TextView textView) {
        this.activity = activity;
        this.postJobParameterBeanList = postJobParameterBeanList;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(R.string.select)
                .items(postJobParameterBeanList)
                .itemsCallback(this)
                .show();
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        textView.setText(text);
        // The tag holds the bean itself; a view that was never chosen keeps whatever tag it had
        // before.
        textView.setTag(postJobParameterBeanList.get(which));
    }
}
