package com.valvidor.driver.Utils;

import android.app.Activity;
import android.content.Intent;

import com.valvidor.driver.Intro.SplashActivity;

/**
 * Restarts the app at SplashActivity when no session is loaded, e.g. after the process was killed.
 */
public class SessionChecker {

    Activity activity;

    public SessionChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        if (SplashActivity.user == null) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
