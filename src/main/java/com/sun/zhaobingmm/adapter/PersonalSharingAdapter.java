/*
 * Binds a list of PersonalSharingInfo records to list-view rows, one inflated item layout per
 * record. getView creates or reuses a row and caches its child views as keyed tags. It then picks
 * one of five picture layouts by picture count and fills the time, share type, picture count and
 * content text. formatTime turns the record's millisecond timestamp into a label: today,
 * yesterday, or a day-plus-month string whose month part is smaller. The list comes in through
 * setPersonalSharingInfoList, which also asks the attached view to redraw; getCount reports zero
 * until it is set.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;
import com.sun.zhaobingmm.network.response.PersonalSharingInitResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 朋友圈
 */
public class PersonalSharingAdapter extends BaseAdapter {
    /**
     * Rows shown by the adapter; null until setPersonalSharingInfoList is first called.
     */
    private List<PersonalSharingInfo> personalSharingInfoList;
    public static final String TAG = "PersonalSharingAdapter";
    private PersonalSharingInitResponse response;
    @Override
    public int getCount() {
        return personalSharingInfoList == null ? 0 : personalSharingInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh row is inflated and prepared. A recycled convertView already carries its
        // tags, so the child lookups below run once per row object rather than on every bind.
        if(convertView == null) {
            view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_sharing, parent, false);
            // Forces full width and content height on the row, whatever sizes the layout's root
            // declares.
            view.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // Each child view is stored as a tag keyed by its own id, so binding reads it back
            // with getTag instead of searching the tree. A child added to the layout needs a
            // matching setTag here before the casts below can find it.
            view.setTag(R.id.item_personal_sharing_textView_time, view.findViewById(R.id.item_personal_sharing_textView_time));
            view.setTag(R.id.item_personal_sharing_textView, view.findViewById(R.id.item_personal_sharing_textView));
            view.setTag(R.id.item_personal_sharing_textView_image_num, view.findViewById(R.id.item_personal_sharing_textView_image_num));
            view.setTag(R.id.item_personal_sharing_imageView, view.findViewById(R.id.item_personal_sharing_imageView));
            view.setTag(R.id.item_personal_sharing_imageView_more1, view.findViewById(R.id.item_personal_sharing_imageView_more1));
            view.setTag(R.id.item_personal_sharing_imageView_more2, view.findViewById(R.id.item_personal_sharing_imageView_more2));
            view.setTag(R.id.item_personal_sharing_imageView_more3, view.findViewById(R.id.item_personal_sharing_imageView_more3));
            view.setTag(R.id.item_personal_sharing_imageView_more4, view.findViewById(R.id.item_personal_sharing_imageView_more4));
            view.setTag(R.id.item_personal_sharing_textView_context, view.findViewById(R.id.item_personal_sharing_textView_context));
        }
        // position comes from the list view and stays below getCount, so it indexes the current
        // list directly.
        PersonalSharingInfo personalSharingInfo = personalSharingInfoList.get(position);
        ((TextView)view.getTag(R.id.item_personal_sharing_textView_time)).setText(formatTime(personalSharingInfo, parent.getContext()));
        ((TextView)view.getTag(R.id.item_personal_sharing_textView)).setText(personalSharingInfo.getShareType());
        // Every branch sets the visibility of all six picture-related views and the context
        // background, because a recycled row keeps whatever the previous record left; a branch
        // that skipped one would show stale pictures. With no pictures the large image is GONE and
        // takes no space. The count text is hidden here but still receives its text below, showing
        // 0.
        if(personalSharingInfo.getSharePics() == null || personalSharingInfo.getSharePics().size() == 0) {
            ((ImageView)view.getTag(R.id.item_personal_sharing_imageView)).setVisibility(View.GONE);
            ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more1)).setVisibility(View.INVISIBLE);
            ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more2)).setVisibility(View.INVISIBLE);
            ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more3)).setVisibility(View.INVISIBLE);
            ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more4)).setVisibility(View.INVISIBLE);
            ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setVisibility(View.INVISIBLE);
            ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setBackgroundColor(Color.parseColor("#f0f0f0"));
        }else if (personalSharingInfo.getSharePics().size() == 1) {
                // A single picture goes into the large image. The four small slots stay INVISIBLE,
                // so they keep their space.
                ImageView imageView = ((ImageView)view.getTag(R.id.item_personal_sharing_imageView));
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(0), imageView);
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more1)).setVisibility(View.INVISIBLE);
                ((ImageView) view.getTag(R.id.item_personal_sharing_imageView_more2)).setVisibility(View.INVISIBLE);
                ((ImageView) view.getTag(R.id.item_personal_sharing_imageView_more3)).setVisibility(View.INVISIBLE);
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more4)).setVisibility(View.INVISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setVisibility(View.VISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setBackgroundColor(Color.parseColor("#00f0f0f0"));
            }else if(personalSharingInfo.getSharePics().size() == 2) {
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView)).setVisibility(View.INVISIBLE);
                // From two pictures on, the large image is hidden and pictures fill the small
                // slots in order, index 0 into more1, index 1 into more2 and so on. With two
                // pictures, slots three and four stay hidden.
                ImageView imageViewMore1 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more1);
                imageViewMore1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(0), imageViewMore1);
                ImageView imageViewMore2 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more2);
                imageViewMore2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(1), imageViewMore2);
                ((ImageView) view.getTag(R.id.item_personal_sharing_imageView_more3)).setVisibility(View.INVISIBLE);
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more4)).setVisibility(View.INVISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setVisibility(View.VISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setBackgroundColor(Color.parseColor("#00f0f0f0"));
            }else if(personalSharingInfo.getSharePics().size() == 3) {
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView)).setVisibility(View.INVISIBLE);
                ImageView imageViewMore1 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more1);
                imageViewMore1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(0), imageViewMore1);
                ImageView imageViewMore2 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more2);
                imageViewMore2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(1), imageViewMore2);
                ImageView imageViewMore3 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more3);
                imageViewMore3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(2), imageViewMore3);
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView_more4)).setVisibility(View.INVISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setVisibility(View.VISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setBackgroundColor(Color.parseColor("#00f0f0f0"));
            }else{
                ((ImageView)view.getTag(R.id.item_personal_sharing_imageView)).setVisibility(View.INVISIBLE);
                // Four or more pictures fill all four small slots with the first four entries and
                // leave the rest unshown. The count text set below still reports the full size, so
                // six pictures show four images with a count of six.
                ImageView imageViewMore1 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more1);
                imageViewMore1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(0), imageViewMore1);
                ImageView imageViewMore2 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more2);
                imageViewMore2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(1), imageViewMore2);
                ImageView imageViewMore3 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more3);
                imageViewMore3.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(2), imageViewMore3);
                ImageView imageViewMore4 = (ImageView) view.getTag(R.id.item_personal_sharing_imageView_more4);
                imageViewMore4.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(personalSharingInfo.getSharePics().get(3), imageViewMore4);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setVisibility(View.VISIBLE);
                ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setBackgroundColor(Color.parseColor("#00f0f0f0"));
            }
        ((TextView)view.getTag(R.id.item_personal_sharing_textView_image_num)).setText
                (String.format(parent.getResources().getString(R.string.item_personal_sharing_textView_image_num),
                        personalSharingInfo.getSharePics() == null ? 0 : personalSharingInfo.getSharePics().size()));
        ((TextView)view.getTag(R.id.item_personal_sharing_textView_context)).setText(personalSharingInfo.getShareContent());
        return view;
    }

    /**
     * Compares calendar dates, not elapsed time. Both now and the share time are formatted as
     * year-month-day strings in the device's default time zone and compared as text, so a share
     * from late yesterday and one from early yesterday both give the yesterday label.
     */
    public SpannableString formatTime(PersonalSharingInfo personalSharingInfo, Context context){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String now = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // getShareTimeOfMsec must hold a decimal count of milliseconds since the epoch; a null or
        // non-numeric value makes parseLong throw.
        String timeDate = simpleDateFormat.format(new Date(Long.parseLong(personalSharingInfo.getShareTimeOfMsec())));
        if(now.equals(timeDate)) {
            SpannableString spannableString = new SpannableString(context.getString(R.string.today));
            return spannableString;
        }

        // Yesterday is found by stepping a calendar back one day from now, which also rolls over
        // month and year boundaries: the first of a month becomes the last day of the previous
        // month.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        c.add(Calendar.DATE, -1);
        String yesTerDate = simpleDateFormat.format(c.getTime());
        if(yesTerDate.equals(timeDate)) {
            SpannableString spannableString = new SpannableString(context.getString(R.string.yesterday));
            return spannableString;
        }
        // Older shares show the record's day part followed by its month part exactly as supplied;
        // this method does no date formatting of its own for them.
        SpannableString spannableString = new SpannableString(personalSharingInfo.getShareTimeOfDay() + personalSharingInfo.getShareTimeOfMonth());
        // The size is 14 scaled by screen density and rounded to whole pixels: density 2.0 gives
        // 28 px, and 2.625 gives 36.75, rounded to 37. With day "15" and month "ab", the text has
        // length 4 and the span covers indexes 2 to 4.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(Math.round(14 * context.getResources().getDisplayMetrics().density));
        // The span starts right after the day part, so it covers the month part through to the
        // end. A null month throws.
        spannableString.setSpan(span, spannableString.length() - personalSharingInfo.getShareTimeOfMonth().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so the list view re-reads getCount
     * and rebinds visible rows. Passing null leaves the list showing no rows.
     */
    public void setPersonalSharingInfoList(List<PersonalSharingInfo> personalSharingInfoList) {
        this.personalSharingInfoList = personalSharingInfoList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list object the adapter holds, so edits made through it show only after
     * notifyDataSetChanged is called.
     */
    public List<PersonalSharingInfo> getPersonalSharingInfoList() {
        return personalSharingInfoList;
    }

    public PersonalSharingInitResponse getResponse() {
        return response;
    }

    public void setResponse(PersonalSharingInitResponse response) {
        this.response = response;
    }
}
