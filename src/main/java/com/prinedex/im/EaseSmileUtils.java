/*
 * Replaces emoji codes in text with their pictures. The two arrays pair by index, so texts[i] is
 * drawn with icons[i]. getSmiledText scans the text once per code and wraps every occurrence in an
 * ImageSpan. It returns a new Spannable and leaves the characters themselves in place, so the code
 * is still what gets copied or sent.
 */
package com.prinedex.im;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.sun.zhaobingmm.R;

/**
 * Emoji codes and their pictures: texts[i] is the code sent in a text message and icons[i] the
 * drawable shown in its place; both arrays have the same length.
 */
public class EaseSmileUtils {
    public static final String TAG = "EaseSmileUtils";

    /**
     * Order matters here: index i must match the code at index i in texts. A new picture needs its
     * code added at the same index.
     */
    public static final int[] icons = {
            R.drawable.im_emoji_1,
            R.drawable.im_emoji_2,
            R.drawable.im_emoji_3,
            R.drawable.im_emoji_4,
            R.drawable.im_emoji_5,
            R.drawable.im_emoji_6,
            R.drawable.im_emoji_7,
            R.drawable.im_emoji_8,
            R.drawable.im_emoji_9,
            R.drawable.im_emoji_10,
            R.drawable.im_emoji_11,
            R.drawable.im_emoji_12,
            R.drawable.im_emoji_13,
            R.drawable.im_emoji_14,
            R.drawable.im_emoji_15,
            R.drawable.im_emoji_16,
            R.drawable.im_emoji_17,
            R.drawable.im_emoji_18,
            R.drawable.im_emoji_19,
            R.drawable.im_emoji_20,
            R.drawable.im_emoji_21,
            R.drawable.im_emoji_22,
            R.drawable.im_emoji_23
    };

    public static final String[] texts = {
            "[em_1]",
            "[em_2]",
            "[em_3]",
            "[em_4]",
            "[em_5]",
            "[em_6]",
            "[em_7]",
            "[em_8]",
            "[em_9]",
            "[em_10]",
            "[em_11]",
            "[em_12]",
            "[em_13]",
            "[em_14]",
            "[em_15]",
            "[em_16]",
            "[em_17]",
            "[em_18]",
            "[em_19]",
            "[em_20]",
            "[em_21]",
            "[em_22]",
            "[em_23]"
    };

    /**
     * One shared factory from the platform, but each call still builds its own Spannable.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Returns the text with every emoji code covered by an image span of its picture.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        String str = text.toString();
        for (int i = 0; i < texts.length; i++) {
            // Occurrences of one code never overlap, because the search resumes at the end of the
            // previous match. For "hi[em_2][em_2]", the six-character code "[em_2]" gets spans at
            // 2..8 and 8..14.
            int start = str.indexOf(texts[i]);
            while (start >= 0) {
                int end = start + texts[i].length();
                // Each occurrence needs its own ImageSpan instance. The span covers the whole
                // code, so the picture takes its place on screen.
                spannable.setSpan(new ImageSpan(context, icons[i]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = str.indexOf(texts[i], end);
            }
        }
        return spannable;
    }
}
