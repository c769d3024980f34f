// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView): a ListView whose rows have a menu.
// Instead of a swipe, a long press on a row asks the SwipeMenuCreator for the row's menu and shows its items in a
// dialog, one coloured button each (background, width, title, title colour and size as set); pressing one closes the
// dialog and hands row position, menu and item index to the OnMenuItemClickListener.
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A long press stands in for the library's swipe gesture. If the app later calls
        // setOnItemLongClickListener, that replaces this listener and the menu never opens.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (menuCreator == null) {
                    return false;
                }
                showMenu(position);
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    private void showMenu(final int position) {
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(row).create();
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.title);
            button.setTextColor(item.titleColor);
            if (item.titleSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }
            button.setBackgroundDrawable(item.background);
            button.setGravity(Gravity.CENTER);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog always closes, and the listener's boolean result is ignored. In
                    // the library, a listener that returns true keeps the swiped menu open.
                    dialog.dismiss();
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(
                    item.width > 0 ? item.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.show();
    }
}
