// Stand-in for the rey5137 material library (com.rey.material.app.DialogFragment): a support DialogFragment whose
// dialog is made by the Builder given to newInstance; the dialog's buttons call the Builder's action methods.
package com.rey.material.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.support.v4.app.DialogFragment {

    public interface Builder {
        Dialog build(Context context, DialogFragment fragment);

        void onPositiveActionClicked(DialogFragment fragment);

        void onNegativeActionClicked(DialogFragment fragment);
    }

    private Builder builder;

    public static DialogFragment newInstance(Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return builder.build(getActivity(), this);
    }
}
