/* Stand-in for android-pickers' DateUtils (cn.addapp.pickers), not served by Maven. */
package cn.addapp.pickers.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The date in the default time zone, by a SimpleDateFormat pattern such as "MM/dd". */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.PRC).format(date);
    }
}
