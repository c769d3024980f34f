/*
 * A horizontal strip of equal-width filter titles in which each cell either reports a plain click
 * or opens a drop-down list. initialization must be called once before use: it builds one title
 * cell per title and wires a click handler per type. LIST cells share one lazily built PopupWindow
 * holding a ViewFlipper with one ListView per LIST entry. The selection field tells the list-click
 * and dismiss handlers which title to update.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterSection extends LinearLayout {

    private ViewFlipper viewFlipper;

    private PopupWindow popupWindow;

    private OnItemSelectedListener onItemSelectedListener;

    private List<TextView> titleComponents = new ArrayList<TextView>();
    private int listTypeCount;

    /**
     * Thrown by initialization when count differs from the number of types.
     */
    class InitializationFailedException extends RuntimeException {
    }

    private int count;

    /**
     * Indexed in step with titles and adapters: entry i decides how cell i behaves.
     */
    private Type[] types;
    /**
     * Read only at LIST positions, but looked up by the cell index. The list must therefore reach
     * the highest LIST index, with filler entries at CLICK positions.
     */
    private ArrayList<SectionAdapter> adapters;

    public FilterSection(Context context) {
        super(context);
    }

    public FilterSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The fields are assigned before the count check, so a failed call still leaves them set.
     * titles needs at least types.length entries, because initListeners looks up one child per
     * type.
     */
    public void initialization(int count, Type[] types, String[] titles, ArrayList<SectionAdapter> adapters) {
        this.count = count;
        this.types = types;
        this.adapters = adapters;
        if (count != types.length) throw new InitializationFailedException();
        initTitle(titles);
        initListeners();
    }

    private void initListeners() {
        for (int i = 0; i < types.length; i++) {
            final int index = i;
            // Assumes the title cells built by initTitle are this layout's first children, in
            // order.
            this.getChildAt(i).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (types[index] == Type.CLICK) {
                        selection = index;
                        if (onItemSelectedListener != null) {
                            onItemSelectedListener.itemClick(selection, v);
                        }
                    } else if (types[index] == Type.LIST) {
                        // A second tap on the LIST cell whose popup is already open does nothing.
                        if (popupWindow != null && popupWindow.isShowing() && selection == index)
                            return;
                        selection = index;
                        Drawable drawable = getResources().getDrawable(R.drawable.arrow_up_white);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // Swaps in an up arrow while the list is open; the dismiss listener puts
                        // the down arrow back.
                        titleComponents.get(selection).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        showPopupWindow();
                    }
                }
            });
        }
    }

    private void initTitle(String[] titles) {
        this.setOrientation(HORIZONTAL);
        // Minimum height of 48 pixels.
        this.setMinimumHeight(48);
        // Zero width with weight 1 splits the width equally among all title cells; one params
        // object is reused for every cell.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        for (String title : titles) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            TextView titleTextView = new TextView(getContext());
            titleTextView.setText(title);
            titleTextView.setTextAppearance(getContext(), R.style.edit);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setCompoundDrawablePadding(12);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            layout.addView(titleTextView);
            addView(layout, params);
            titleComponents.add(titleTextView);
        }
    }

    private void showPopupWindow() {
        if (popupWindow == null) {
            // The popup and each list are sized from half the default display height.
            int screenHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            viewFlipper = new ViewFlipper(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight / 2);
            listTypeCount = 0;
            // Builds the lists once, in types order, so the ViewFlipper's children hold the LIST
            // entries in that same order; getViewIndex depends on this.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Type.LIST) {
                    ListView listView = new ListView(getContext());
                    listView.setCacheColorHint(getResources().getColor(R.color.transparent));
                    listView.setSelector(R.color.transparent);
                    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
                    listView.setDividerHeight(1);
                    listView.setAdapter(adapters.get(i));
                    listView.setMinimumHeight(screenHeight / 2);
                    viewFlipper.addView(listView, params);
                    listView.setBackgroundColor(getResources().getColor(R.color.page_background));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Dismissing first runs the dismiss listener, which restores the down
                            // arrow. Then the title shows the name the adapter gives for the
                            // chosen position, and the listener is told.
                            popupWindow.dismiss();
                            titleComponents.get(selection).setText(adapters.get(selection).getCurrentName(position));
                            if (onItemSelectedListener != null) {
                                onItemSelectedListener.itemListSelected(selection, view, position);
                            }
                        }
                    });
                    listTypeCount++;
                }
            }
            // A tap on the flipper area outside a list closes the popup.
            viewFlipper.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            viewFlipper.setBackgroundResource(R.color.popup_background);
            // A focusable, full-size popup that dismisses on outside touches; it is shown just
            // below this strip.
            popupWindow = new PopupWindow(viewFlipper, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
        viewFlipper.setDisplayedChild(getViewIndex());
        popupWindow.showAsDropDown(this);
        // Replaced on every show. It resets the arrow of whichever title selection points at when
        // the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleComponents.get(selection).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
    }

    // Position of the selected LIST entry among the ViewFlipper's children
    private int getViewIndex() {
        // Counts the LIST entries up to and including selection, starting from -1. Example: types
        // {CLICK, LIST, CLICK, LIST} with selection 3 counts i=1 and i=3, giving 1, the second
        // ListView. The result is -1 only if no LIST entry comes at or before selection.
        int index = -1;
        for (int i = 0; i <= selection; i++) {
            if (types[i] == Type.LIST) {
                index++;
            }
        }
        return index;
    }

    /**
     * Index of the most recently tapped cell of either type.
     */
    private int selection;

    public void setOnItemSelectedListener(OnItemSelectedListener o) {
        this.onItemSelectedListener = o;
    }

    public interface OnItemSelectedListener {
        void itemClick(int index, View view);

        void itemListSelected(int index, View view, int position);
    }

    public enum Type {
        CLICK, LIST
    }

    public void setFilterText(int position, String text) {
        // The position follows the order of the titles given to initialization.
        titleComponents.get(position).setText(text);
    }
}
