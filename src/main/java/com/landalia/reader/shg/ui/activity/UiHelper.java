/*
 * Static navigation helpers for login-gated launches; the main, login and reader screens; a
 * questionnaire web page; and starting a service with the call that fits the device's API level.
 * The CheckLoginToStartActivity overloads check UserSession and send signed-out users to the login
 * screen instead of the requested target.
 */
package com.landalia.reader.shg.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.landalia.reader.shg.App;
import com.landalia.reader.shg.model.bean.CollBookBean;

import unnamed.UserSession;

/**
 * 描述: 跳转
 */
public class UiHelper {

    /**
     * Only opens login when signed out; for a signed-in user it does nothing.
     */
    public static void CheckLoginToStartActivity(Context context) {
        if (!UserSession.isLoggedIn()) {
            startLoginActivity(context);
        }
    }

    public static void CheckLoginToStartActivity(Context context, Class<?> cls) {
        if (UserSession.isLoggedIn()) {
            context.startActivity(new Intent(context, cls));
        } else {
            startLoginActivity(context);
        }
    }

    public static void CheckLoginToStartActivity(Context context, Intent intent) {
        if (UserSession.isLoggedIn()) {
            context.startActivity(intent);
        } else {
            startLoginActivity(context);
        }
    }

    /**
     * Finishes the caller so the main screen replaces it, then applies a fade transition to the
     * switch.
     */
    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Passes missionName to the login screen as the "mission_name" extra.
     */
    public static void startLoginActivity(Context context, String missionName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("mission_name", missionName);
        context.startActivity(intent);
    }

    /**
     * Opens a fixed questionnaire page in the in-app web activity under a title.
     */
    public static void startQuestionnaireActivity(Context context) {
        GeneralWebActivity.startActivity(context, "https://wj.qq.com/s2/4035669/50ee/", "问卷调查");
    }

    public static void startReadActivity(Context context, CollBookBean book) {
        // A null book is ignored silently, and no screen opens.
        if (book == null) {
            return;
        }
        Intent intent = new Intent(context, ReadActivity2.class);
        intent.putExtra(ReadActivity2.EXTRA_COLL_BOOK, book);
        context.startActivity(intent);
    }

    public static void startReadActivityForResult(Activity activity, CollBookBean collBookBean) {
        if (collBookBean == null) {
            return;
        }
        Intent intent = new Intent(activity, ReadActivity2.class);
        intent.putExtra(ReadActivity2.EXTRA_COLL_BOOK, collBookBean);
        // Request code 1, so the result reaches the caller's onActivityResult with that code.
        activity.startActivityForResult(intent, 1);
    }

    public static void startService(Class<?> service) {
        // From O on, a background start must be a foreground one; the service must call
        // startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the application context, so callers need no activity.
            App.getAppContext().startForegroundService(new Intent(App.getAppContext(), service));
        } else {
            App.getAppContext().startService(new Intent(App.getAppContext(), service));
        }
    }
}
