// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.DensityUtil: converts sp to pixels with the display's scale.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
