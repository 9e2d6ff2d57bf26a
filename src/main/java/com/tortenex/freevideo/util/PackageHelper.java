/*
 * Wraps a Context and its PackageManager to check permissions, look up package and application
 * info and labels, and tell whether the caller of a binder call is an instant app. Each method
 * asks the platform directly and caches nothing.
 */
package com.tortenex.freevideo.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public class PackageHelper {
    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public int hasSelfPermission(String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. It checks the binder
        // caller, or this app outside a binder call.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Throws NameNotFoundException when no installed package has that name.
     */
    public ApplicationInfo findApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Outside a binder call the calling uid is this process's own uid, so this branch also
        // covers local calls.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        }
        // another caller: ask the package manager about the calling package
        if (PlatformVersion.isAtLeastO()) {
            String callerPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for a uid with no name, and that case returns false.
            if (callerPackage != null) {
                return this.context.getPackageManager().isInstantApp(callerPackage);
            }
        }
        return false;
    }

    public PackageInfo findPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the application info with flags 0, then asks the package manager for its label.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }
}
