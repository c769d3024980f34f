/*
 * Splits the emoji arrays in EaseSmileUtils into pages of 23 for a view pager. getCount gives the
 * number of pages, and getItem copies one page's slice of icons and texts into a new
 * ExpressionFragment. Both arrays are read with the same offset and length, so texts must be at
 * least as long as icons.
 */
package com.prinedex.im.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinedex.im.EaseSmileUtils;
import com.prinedex.im.fragment.ExpressionFragment;

public class ExpressionAdapter extends FragmentPagerAdapter {

    public static final String TAG = ExpressionAdapter.class.getSimpleName();

    public ExpressionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) { // position 是界面位置 从 0 开始
        int offset = position * 23;

        ExpressionFragment fragment = new ExpressionFragment();
        // The last page takes whatever is left. For example, with 50 icons, page 2 has offset 46
        // and count 50 - 46 = 4.
        int count = EaseSmileUtils.icons.length - offset > 23 ? 23 : EaseSmileUtils.icons.length - offset;
        int[] icons = new int[count];
        String[] texts = new String[count];
        System.arraycopy(EaseSmileUtils.icons, offset, icons, 0, icons.length);
        System.arraycopy(EaseSmileUtils.texts, offset, texts, 0, texts.length);

        fragment.setEmojiList(icons, texts);

        return fragment;
    }

    @Override
    public int getCount() {
        // 每页 23 个表情，不足一页也算一页
        return EaseSmileUtils.icons.length / 23 + (EaseSmileUtils.icons.length % 23 == 0 ? 0 : 1);
    }
}
