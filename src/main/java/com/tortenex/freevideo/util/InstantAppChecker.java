package com.tortenex.freevideo.util;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

/**
 * Whether this app runs as an instant app, as play-services-basement tells it.
 */
class InstantAppChecker {
    static boolean isInstantApp(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
