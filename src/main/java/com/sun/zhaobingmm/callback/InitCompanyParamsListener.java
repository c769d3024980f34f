/*
 * Caches the company parameter lists from a Volley response and, when asked, shows a single-choice
 * dialog for one of three lists (jobs, natures, sizes), writing the chosen entry back into the
 * matching TextView. onResponse must deliver non-null data before selectData does anything; until
 * then selectData returns silently. Each dialog gets a SelectListCallback bound to the same list
 * its item labels were built from, so the clicked index maps straight back to the bean.
 */
package com.sun.zhaobingmm.callback;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.response.InitCompanyParamsResponse;
import com.sun.zhaobingmm.util.Key;

import java.util.List;

/**
 * 初始化公司介绍界面的参数
 */
public class InitCompanyParamsListener implements Response.Listener<InitCompanyParamsResponse> {

    public static final String TAG = InitCompanyParamsListener.class.getSimpleName();

    private BaseActivity activity;
    /**
     * Latest response received; null until the first onResponse, and replaced by each later one.
     */
    private InitCompanyParamsResponse response;

    /**
     * Targets that receive the selected text and bean, one for each list kind.
     */
    private TextView cpJobsTextView;
    private TextView cpNaturesTextView;
    private TextView cpSizesTextView;

    public InitCompanyParamsListener(BaseActivity activity, TextView cpJobs, TextView cpNatures, TextView cpSizes) {
        this.activity = activity;
        this.cpJobsTextView = cpJobs;
        this.cpNaturesTextView = cpNatures;
        this.cpSizesTextView = cpSizes;
    }

    @Override
    public void onResponse(InitCompanyParamsResponse response) {
        // Only stores the response; no UI changes until selectData is called.
        this.response = response;
    }

    /**
     * Each branch follows the same pattern: return if its list is null, copy each bean's name into
     * an array in list order, then open a light-themed dialog. A Company value that matches none
     * of the three branches does nothing. Example: a cpSizes list of three beans gives a
     * three-item dialog, and tapping item 2 selects the third bean.
     */
    public void selectData(Key.Company company) {
        if (response == null || response.getData() == null) {
            return;
        }

        if (company == Key.Company.cpJobs) {
            if (response.getData().getCpJobs() == null) {
                return;
            }
            // The array length equals the list size, so labels and beans share indexes; an empty
            // list gives a dialog with no items.
            String[] cpJobs = new String[response.getData().getCpJobs().size()];
            for (int i = 0; i < cpJobs.length; i++) {
                cpJobs[i] = response.getData().getCpJobs().get(i).getName();
            }
            new MaterialDialog.Builder(activity)
                    .theme(Theme.LIGHT)
                    .title("请选择")
                    .items(cpJobs)
                    .itemsCallback(new SelectListCallback(response.getData().getCpJobs(), cpJobsTextView))
                    .show();
        } else if (company == Key.Company.cpNatures) {
            if (response.getData().getCpNatures() == null) {
                return;
            }
            String[] cpNatures = new String[response.getData().getCpNatures().size()];
            for (int i = 0; i < cpNatures.length; i++) {
                cpNatures[i] = response.getData().getCpNatures().get(i).getName();
            }
            new MaterialDialog.Builder(activity)
                    .theme(Theme.LIGHT)
                    .title("请选择")
                    .items(cpNatures)
                    .itemsCallback(new SelectListCallback(response.getData().getCpNatures(), cpNaturesTextView))
                    .show();
        } else if (company == Key.Company.cpSizes) {
            if (response.getData().getCpSizes() == null) {
                return;
            }
            String[] cpSizes = new String[response.getData().getCpSizes().size()];
            for (int i = 0; i < cpSizes.length; i++) {
                cpSizes[i] = response.getData().getCpSizes().get(i).getName();
            }
            new MaterialDialog.Builder(activity)
                    .theme(Theme.LIGHT)
                    .title("请选择")
                    .items(cpSizes)
                    .itemsCallback(new SelectListCallback(response.getData().getCpSizes(), cpSizesTextView))
                    .show();
        }
    }

    /**
     * Binds one bean list to one TextView for a single dialog.
     */
    private class SelectListCallback implements MaterialDialog.ListCallback {

        private List<PostJobParameterBean> parameterBeenList;
        private TextView textView;

        public SelectListCallback(List<PostJobParameterBean> params, TextView tv) {
            parameterBeenList = params;
            textView = tv;
        }

        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
            // Stores the bean as the view tag so later code can read the chosen bean and not only
            // its label; the index is valid because the dialog items came from this list in the
            // same order.
            textView.setTag(parameterBeenList.get(i));
            textView.setText(text);
            // Switches the text to a fixed dark gray once a value has been picked.
            textView.setTextColor(Color.parseColor("#444444"));
        }
    }
}
