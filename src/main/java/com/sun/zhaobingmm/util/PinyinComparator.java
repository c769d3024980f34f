/*
 * Orders cities by their sort letters, compared as strings, with null letters last.
 */
package com.sun.zhaobingmm.util;

import com.sun.zhaobingmm.db.CityBean;

import java.util.Comparator;

/**
 * 按首字母排序城市；没有首字母的排在最后
 */
public class PinyinComparator implements Comparator<CityBean> {
    public static final String TAG = "PinyinComparator";

    @Override
    public int compare(CityBean o1, CityBean o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if (l1 == null) {
            // Two nulls are equal; a null against a letter returns 1, so a null sorts after B.
            return l2 == null ? 0 : 1;
        }
        if (l2 == null) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
