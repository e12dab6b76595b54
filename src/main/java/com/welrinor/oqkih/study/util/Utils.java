/*
 * Converts sp to pixels with the display metrics; adding 0.5 before the cast rounds, so 14.6 px
 * gives 15.
 */
package com.welrinor.oqkih.study.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {
    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
