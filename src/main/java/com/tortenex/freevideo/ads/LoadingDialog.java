/*
 * A ProgressDialog whose constructor is package-private, so code outside the package gets one
 * through Builder. Builder wraps a single dialog and forwards style, message, cancelability, show
 * and dismiss to it.
 */
package com.tortenex.freevideo.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while an interstitial loads.
 */
public class LoadingDialog extends ProgressDialog {

    LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Each Builder holds one dialog, so dismiss closes only the dialog that this same builder
         * showed.
         */
        private final LoadingDialog dialog;

        public Builder(Activity activity) {
            dialog = new LoadingDialog(activity);
        }

        /**
         * A ProgressDialog style; 0 is STYLE_SPINNER.
         */
        public void setStyle(int style) {
            dialog.setProgressStyle(style);
        }

        public void setMessage(String message) {
            dialog.setMessage(message);
        }

        public void setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
