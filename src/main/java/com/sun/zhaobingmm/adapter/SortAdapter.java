/*
 * City list with letter headers. Each row's section is the char code of its city's first sort
 * letter. getPositionForSection finds the first row with that letter, and getView shows the header
 * only on that row. The list is sorted by sort letter, so each letter's cities sit together under
 * one header.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.db.CityBean;

import java.util.List;

/**
 * 按拼音首字母排好序的城市列表，每个字母的第一个城市上方显示该字母
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private List<CityBean> list;

    public SortAdapter(Context context, List<CityBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false);
        }
        // Widgets are looked up on every call, because rows have no holder cache.
        TextView tvCatagory = (TextView) convertView.findViewById(R.id.tv_catagory);
        TextView tvCityName = (TextView) convertView.findViewById(R.id.tv_city_name);
        CityBean cityBean = list.get(position);
        // 该字母第一次出现的位置才显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            // For example, take [Anqing(A), Anshan(A), Beijing(B)]. Row 1 has section 'A', whose
            // first row is 0, so its header stays hidden. Row 2 is the first 'B' row, so it shows
            // "B".
            tvCatagory.setVisibility(View.VISIBLE);
            tvCatagory.setText(cityBean.getSortLetters());
        } else {
            // GONE, not INVISIBLE, so a recycled header row leaves no empty gap.
            tvCatagory.setVisibility(View.GONE);
        }
        tvCityName.setText(cityBean.getDivisionName());
        return convertView;
    }

    /**
     * 首字母的char值作为分类
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the char value; for example, 'A' gives 65. Sort letters must not be
        // empty, or charAt throws.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * @return 首字母为section的第一个城市的位置，没有则为-1
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so each getView call walks the list up to that letter's
        // first row.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getSortLetters().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
