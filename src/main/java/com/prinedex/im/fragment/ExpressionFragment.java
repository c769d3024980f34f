/*
 * Builds an emoji keyboard from the fragment_expression layout. Its direct ImageView children are
 * filled in order with the images and text tags given to setEmojiList, and each one appends its
 * emoji to the host activity's fragment_im_editText; the ImageView after them becomes a delete
 * key. setEmojiList must run before onCreateView, which reads both arrays.
 */
package com.prinedex.im.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.prinedex.im.callback.AddExpressionListener;
import com.prinedex.im.callback.DeleteListener;
import com.sun.zhaobingmm.R;

import java.util.ArrayList;
import java.util.List;

public class ExpressionFragment extends Fragment{
    public static final String TAG = ExpressionFragment.class.getSimpleName();

    private int[] emojiImageList;
    private String[] emojiTextList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The EditText is looked up in the host activity, so the activity's layout must already
        // contain it when this view is created.
        EditText editText = (EditText) getActivity().findViewById(R.id.fragment_im_editText);
        ViewGroup expressionLayout = (ViewGroup)inflater.inflate(R.layout.fragment_expression,null);
        expressionLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        List<ImageView> imageViewList = new ArrayList<>();
        for(int index = 0; index < expressionLayout.getChildCount(); index ++){
            if(expressionLayout.getChildAt(index) instanceof ImageView){
                imageViewList.add((ImageView) expressionLayout.getChildAt(index));
            }
        }
        // The layout needs at least one more ImageView than there are emoji texts, and
        // emojiImageList needs at least as many entries as emojiTextList. For example, 20 emojis
        // fill views 0 to 19 and view 20 becomes the delete key.
        for(int index = 0; index < emojiTextList.length; index ++){
            ImageView imageView = imageViewList.get(index);
            imageView.setImageResource(emojiImageList[index]);
            imageView.setTag(emojiTextList[index]);
            imageView.setOnClickListener(new AddExpressionListener(editText));
        }
        // the image view after the emojis acts as the delete key
        ImageView imageView = imageViewList.get(emojiTextList.length);
        imageView.setOnClickListener(new DeleteListener(editText));
        imageView.setImageResource(R.drawable.im_delete);
        return expressionLayout;
    }

    public void setEmojiList(int[] emojiImage, String[] emojiText){
        emojiImageList = emojiImage;
        emojiTextList = emojiText;
    }
}
