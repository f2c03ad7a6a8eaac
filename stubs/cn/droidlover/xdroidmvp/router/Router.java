/* Stand-in for XDroidMvp (cn.droidlover.xdroidmvp), not served by Maven: a fluent builder around
 * an explicit Intent, started from an Activity (with a request code: for a result). */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class Router {

    private final Activity from;
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public Router putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Router addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        if (from == null || intent.getComponent() == null) {
            return;
        }
        intent.putExtras(extras);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
