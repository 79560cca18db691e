package com.torvarel.zong.packages;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * What the detail screens' Activate buttons check before they place a call.
 */
public class DialCheck {

    /**
     * Codes that are SMS instructions or "N/A" are shown but not dialled. On Android 6 and later
     * the CALL_PHONE permission is asked for on first use; once it is granted, the next tap places
     * the call.
     */
    public static boolean mayDial(Activity activity, String code) {
        if (!code.matches("[*#0-9]+")) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
        return true;
    }
}
