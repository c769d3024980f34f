/*
 * Shows a two-level category picker and returns the user's choice to the calling activity as a
 * result. A server request for categories fills a left list of top-level types and a right grid
 * with the subcategories of the highlighted type. Top-level rows come from the local database,
 * optionally followed by an "all" row, while subcategories are taken from the response and grouped
 * by parent id. The shared selection index ties the list highlight, the grid contents and the
 * returned first-level fields together. Choosing a subcategory, or the row at position 4, sets
 * RESULT_OK and finishes.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.request.ClassifyTypeRequest;
import com.sun.zhaobingmm.network.response.ClassifyTypeResponse;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassifyActivity extends BaseActivity {

    private ListView listView;
    private GridView gridView;
    private ClassifyAdapter classifyAdapter;
    private ClassifyGridAdapter classifyGridAdapter;
    /**
     * Index into types of the highlighted list row. It starts at 0 to match the grid being seeded
     * with the first type's children, and it is read when a grid item is returned.
     */
    int selection = 0;
    /**
     * Row icons by list position; ClassifyAdapter indexes this array directly with the row
     * position, so the list can hold at most five rows.
     */
    int[] imgs = {
            R.drawable.subscribe_part_time,
            R.drawable.subscribe_internship,
            R.drawable.subscribe_outsource,
            R.drawable.subscribe_partner,
            R.drawable.practice
    };
    private List<ClassifyAdapter.ViewHolder> views = new ArrayList<>();
    private List<ClassificationBean> types = new ArrayList<>();
    /**
     * Backs the grid with the children of the selected type; it is cleared and refilled in place
     * so the grid adapter keeps reading the same list object.
     */
    private List<ClassificationBean> secondTypesEntities = new ArrayList<>();
    /**
     * Maps a parent id to its subcategories.
     */
    private HashMap<String, ArrayList<ClassificationBean>> entities = new HashMap<>();
    /**
     * Taken from the launching intent; the value "addAll" adds an extra catch-all row to the list.
     */
    private String selectType;

    /**
     * Groups every response entry whose recruit type is "2" under its pid, so two entries with pid
     * "7" end up in one list keyed "7". Entries of other types are skipped. It then seeds the grid
     * with the children of types[0], so prepareTypes must run first and leave types non-empty.
     */
    private void prepareSecondEntities(List<ClassificationBean> data) {
        entities.clear();
        for (ClassificationBean entity : data) {
            if ("2".equals(entity.getRecruitType())) {
                ArrayList<ClassificationBean> secondEntities = entities.get(entity.getPid());
                if (secondEntities == null) {
                    secondEntities = new ArrayList<>();
                }
                secondEntities.add(entity);
                entities.put(entity.getPid(), secondEntities);
            }
        }
        secondTypesEntities.clear();
        // A first type with no children leaves the grid empty instead of failing.
        if (entities.get(types.get(0).getId()) != null) {
            secondTypesEntities.addAll(entities.get(types.get(0).getId()));
        }
    }

    /**
     * Rebuilds types from the database rows whose recruit type is "1".
     */
    private void prepareTypes(List<ClassificationBean> data) {
        types.clear();
        List<ClassificationBean> beans = DBOperator.getInstance().queryClassificationByRecruitType("1");
        if (beans != null) {
            types.addAll(beans);
            // Appends a "全部" row with an empty id after the database rows. With four database rows
            // it lands at index 4, the position that the click handler and the icon code treat
            // specially.
            if ("addAll".equals(selectType)) {
                ClassificationBean bean = new ClassificationBean();
                bean.setName("全部");
                bean.setId("");
                bean.setRecruitType("1");
                types.add(beans.size(), bean);
            }
        }

    }

    /**
     * Swaps the grid contents for the children of types[pos] and redraws both adapters. The list
     * is redrawn so the highlight moves, which relies on the caller having already stored the new
     * selection.
     */
    private void setSelection(int pos) {
        secondTypesEntities.clear();
        if (entities.get(types.get(pos).getId()) != null) {
            secondTypesEntities.addAll(entities.get(types.get(pos).getId()));
        }
        classifyAdapter.notifyDataSetChanged();
        classifyGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        listView = (ListView) findViewById(R.id.listView);
        gridView = (GridView) findViewById(R.id.gridView);
        // Read before the request is sent so that prepareTypes can see it when the response
        // arrives.
        selectType = getIntent().getStringExtra("selectType");

        ClassifyTypeRequest request = new ClassifyTypeRequest(new Response.Listener<ClassifyTypeResponse>() {
            @Override
            public void onResponse(ClassifyTypeResponse response) {
                // A null or empty response only shows a toast, and both views are left without
                // adapters.
                if (response.getData() != null && response.getData().size() > 0) {
                    // Types must be filled before the subcategories are grouped, because the
                    // grouping step reads types[0].
                    prepareTypes(response.getData());
                    prepareSecondEntities(response.getData());
                    classifyAdapter = new ClassifyAdapter();
                    listView.setAdapter(classifyAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Stored before setSelection runs, because the list's getView compares
                            // each row against this value.
                            selection = position;
                            // The fifth entry returns a plain "all categories" result
                            if (selection ==4) {
                                Intent data = new Intent();
                                data.putExtra("secondName", "分类");
                                setResult(RESULT_OK, data);
                                finish();
                            }else {
                                setSelection(position);
                            }
                        }
                    });
                    classifyGridAdapter = new ClassifyGridAdapter();
                    gridView.setAdapter(classifyGridAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes secondTypesEntities, the same list the grid
                            // adapter drew from.
                            ClassificationBean secondEntity = secondTypesEntities.get(position);
                            Intent data = new Intent();
                            // The first-level fields come from the last tapped list row, or from
                            // row 0 if no row was tapped.
                            data.putExtra("firstId", types.get(selection).getId());
                            data.putExtra("firstName", types.get(selection).getName());
                            data.putExtra("secondId", secondEntity.getId());
                            data.putExtra("secondName", secondEntity.getName());
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
                } else {
                    Utils.makeToastAndShow(getApplicationContext(), "暂无分类");
                }
            }
        }, new CommonErrorCallback(this));
        // Tags the request with the application's customer type before queuing it. Success goes to
        // the listener above and errors go to CommonErrorCallback.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);

    }


    /**
     * Grid of subcategory labels backed by secondTypesEntities.
     */
    class ClassifyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return secondTypesEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return secondTypesEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call, and convertView is not reused.
            TextView textView = new TextView(getBaseContext());
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.subscribe_normal);
            textView.setBackgroundResource(R.drawable.subscribe_normal);
            // Applies vertical padding from a dimension resource and no horizontal padding.
            textView.setPadding(0,(int)getResources().getDimension(R.dimen.tag_padding_top_bottom),0,(int)getResources().getDimension(R.dimen.tag_padding_top_bottom));
            textView.setTextColor(getResources().getColor(R.color.crop__button_text));
            textView.setText(secondTypesEntities.get(position).getName());
            return textView;
        }
    }

    /**
     * List of top-level types backed by types; each row's look depends on whether it equals
     * selection.
     */
    class ClassifyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row and caches its child views once, then reuses the holder stored in the
            // tag when the view is recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(ClassifyActivity.this).inflate(R.layout.adapter_classify_navigation, parent, false);
                viewHolder = new ViewHolder(convertView);
                views.add(viewHolder);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(types.get(position).getName());
            viewHolder.labelImg.setBackgroundResource(imgs[position]);

            // The selected row loses its right divider and turns white. The first row shows only a
            // bottom line, the last row only a top line, and middle rows show both lines, so the
            // outline stays open on the grid side.
            if (selection == position) {
                viewHolder.lineRight.setVisibility(View.GONE);
                if (selection == 0) {
                    viewHolder.lineBottom.setVisibility(View.VISIBLE);
                    viewHolder.lineTop.setVisibility(View.GONE);
                } else if (selection == getCount() - 1) {
                    viewHolder.lineBottom.setVisibility(View.GONE);
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lineBottom.setVisibility(View.VISIBLE);
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                }
                viewHolder.mainRl.setBackgroundResource(R.color.white);
            } else {
                viewHolder.lineRight.setVisibility(View.VISIBLE);
                viewHolder.lineBottom.setVisibility(View.GONE);
                viewHolder.lineTop.setVisibility(View.GONE);
                viewHolder.mainRl.setBackgroundResource(R.color.corner_gray);
            }
            // Row 4 has no icon, so the background that was just set from imgs is cleared.
            if(position==4){
                viewHolder.labelImg.setBackgroundResource(0);

            }
            return convertView;
        }

        /**
         * Holds the views found once in an inflated row so that getView does not search the row
         * again on every bind.
         */
        public class ViewHolder {
            ImageView labelImg;
            TextView label;
            View lineBottom;
            View lineRight;
            View lineTop;
            View mainRl;

            ViewHolder(View parent) {
                labelImg = (ImageView) parent.findViewById(R.id.label_img);
                label = (TextView) parent.findViewById(R.id.label);
                lineBottom = parent.findViewById(R.id.line_bottom);
                lineRight = parent.findViewById(R.id.line_right);
                lineTop = parent.findViewById(R.id.line_top);
                mainRl = parent.findViewById(R.id.main_rl);
            }

        }

    }

}
