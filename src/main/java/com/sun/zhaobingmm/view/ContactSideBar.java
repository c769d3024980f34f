/*
 * Vertical A–Z plus "#" index bar for a ListView: it draws the 27 labels in equal bands, and while
 * touched maps the finger's y to a band, shows that label in a floating header and scrolls the
 * list to the matching section. The ListView comes from setListView; the header is looked up by id
 * on the grandparent at the first touch down. Section positions come from the adapter's
 * SectionIndexer, found once and then cached. Band height is set in onDraw, so the bar must have
 * been drawn before touches map correctly.
 */
package com.sun.zhaobingmm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.sun.zhaobingmm.R;

public class ContactSideBar extends View {

    private Paint paint;
    private TextView header;
    private ListView mListView;
    private String[] sections;
    private float height;
    private SectionIndexer sectionIndexter = null;
    private Context context;

    public ContactSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setListView(ListView _list) {
        mListView = _list;
    }

    private void init() {

        sections = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
                "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#9c62ff"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(DensityUtil.sp2px(context, 14f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float widthCenter = getWidth() / 2;
        // Integer division happens before the float store: a 540 px view gives 20 px bands, and
        // label i is drawn with its baseline at the bottom of band i.
        height = getHeight() / sections.length;
        for (int i = sections.length - 1; i > -1; i--) {
            canvas.drawText(sections[i], widthCenter, height * (i + 1), paint);
        }
    }

    private int sectionForPoint(float y) {

        // E.g. y = 45 with 20 px bands gives index 2, "C"; a y above the view truncates to 0 or
        // goes negative and a y below the last band goes past 26, both clamped to the ends.
        int index = (int) (y / height);
        if (index < 0) {
            index = 0;
        }
        if (index > sections.length - 1) {
            index = sections.length - 1;
        }
        return index;
    }

    private void setHeaderTextAndscroll(MotionEvent event) {
        if (mListView == null)
            return;

        String letter = sections[sectionForPoint(event.getY())];

        header.setText(letter);
        ListAdapter adapter = mListView.getAdapter();
        // Resolved only once, so an adapter set later keeps using this indexer; a
        // HeaderViewListAdapter is unwrapped, and an adapter without SectionIndexer throws.
        if (sectionIndexter == null) {
            if (adapter instanceof HeaderViewListAdapter) {
                sectionIndexter = (SectionIndexer) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else if (adapter instanceof SectionIndexer) {
                sectionIndexter = (SectionIndexer) adapter;
            } else {
                throw new RuntimeException("listview sets adpater does not implement SectionIndexer interface");
            }
        }
        String[] sections = (String[]) sectionIndexter.getSections();
        try {
            // Matches by label against the indexer's own sections, which need not equal the bar's
            // 27; no match leaves the list where it is.
            for (int i = sections.length - 1; i > -1; i--) {
                if (sections[i].equals(letter)) {
                    mListView.setSelection(sectionIndexter.getPositionForSection(i));
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                header.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                return true;
            case MotionEvent.ACTION_DOWN:
                // UP and CANCEL below use header without this lookup, so a touch sequence must
                // start with DOWN.
                if (header == null)
                    header = (TextView) ((View) getParent().getParent()).findViewById(R.id.floating_header);

                setHeaderTextAndscroll(event);
                header.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeaderTextAndscroll(event);
                return true;
            case MotionEvent.ACTION_UP:
                header.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }
}
