/*
 * Stand-in for RxPermissions (Permission), written for this app from its calls.
 * One answer of the platform's permission request: the name(s), whether granted, and whether the
 * platform would show a rationale for asking again.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
