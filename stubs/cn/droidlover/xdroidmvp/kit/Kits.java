/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: the small helpers of
 * its Kits class that the app calls. */
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collection;

public class Kits {

    public static class Package {

        /** versionName of this app, or null when the package manager cannot tell. */
        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static class Empty {

        /** true for null or an empty string. */
        public static boolean check(String value) {
            return value == null || value.length() == 0;
        }

        public static boolean check(Collection<?> list) {
            return list == null || list.isEmpty();
        }
    }
}
