// Stand-in for AndroidAutoSize (me.jessyan.autosize, not on Maven Central): dp to pixels by the
// display's density.
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {
    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
