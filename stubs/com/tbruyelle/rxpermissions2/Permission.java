/* Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2), not served by Maven: one permission's state. */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
