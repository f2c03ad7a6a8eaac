/* Stand-in for android-pickers' ConvertUtils (cn.addapp.pickers), not served by Maven. */
package cn.addapp.pickers.util;

import android.content.res.Resources;

public class ConvertUtils {
    /** dp to pixels at the screen's density. */
    public static int toPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
