/*
 * Runs PackageHelper against Robolectric's package manager for the app's own package. The tests
 * cover its label, its package and application info, a NameNotFoundException for an unknown name,
 * permission checks for one declared and one undeclared permission, and the instant-app flag.
 */
package com.tortenex.freevideo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so each test gets its own helper.
     */
    private final PackageHelper helper = new PackageHelper(context);

    @Test
    public void describesThisApp() throws Exception {
        assertEquals("Free Video", helper.getAppLabel("com.tortenex.freevideo").toString());
        assertEquals("com.tortenex.freevideo", helper.findPackageInfo("com.tortenex.freevideo", 0).packageName);
        assertEquals("com.tortenex.freevideo", helper.findApplicationInfo("com.tortenex.freevideo", 0).packageName);
    }

    @Test
    public void anUnknownPackageThrows() {
        // The failure must come out of getAppLabel as an exception, not as null or a default
        // label.
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getAppLabel("com.example.absent"));
    }

    @Test
    public void grantsOnlyThePermissionsTheManifestDeclares() {
        // The same package gets both answers, so the result must depend on the permission asked
        // for.
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPackagePermission(Manifest.permission.INTERNET, "com.tortenex.freevideo"));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkPackagePermission(Manifest.permission.CAMERA, "com.tortenex.freevideo"));
    }

    @Test
    public void thisAppIsNoInstantApp() {
        assertFalse(helper.isCallerInstantApp());
    }
}
