package com.cylevex.shoppingguide.login;

import android.content.Context;
import android.text.TextUtils;

import com.cylevex.shoppingguide.GuideApplication;

/**
 * The signed-in user: logged in while a user token is stored. This app has no sign-in page, so a
 * run is logged out unless a token was stored.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(GuideApplication.getInstance()
                .getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("token", null));
    }
}
