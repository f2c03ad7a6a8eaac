/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2 0.9.x), not served by Maven: answers from the permission state the app already holds, it shows no system dialog. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** One result: true only when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(name -> new Permission(isGranted(name),
                ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
    }

    private boolean isGranted(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (logging) {
            Log.d(TAG, permission + (granted ? " granted" : " denied"));
        }
        return granted;
    }
}
