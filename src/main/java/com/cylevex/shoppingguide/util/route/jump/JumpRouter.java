/*
 * Maps a jump's type to an intent, then starts it with the caller's header as the PAGE_FROM extra.
 */
package com.cylevex.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;

import com.cylevex.shoppingguide.page.brand.BrandActivity;
import com.cylevex.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.cylevex.shoppingguide.page.rank.SnapUpActivity;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens the page a jump names, with header as that page's source. Jumps to pages this app does not
 * hold (goods details) open nothing.
 */
public class JumpRouter {

    public static void jump(Activity activity, JumpBean jumpBean, String header) {
        Intent intent;
        // Types 2 and 3 open the brand and half-fare pages with the jump title as intent_title;
        // type 4 opens snap-up with the jump value as its sub-column.
        switch (jumpBean.getJump_type()) {
            case 2:
                intent = new Intent(activity, BrandActivity.class).putExtra("intent_title", jumpBean.getJump_title());
                break;
            case 3:
                intent = new Intent(activity, HalfFareNewActivity.class).putExtra("intent_title", jumpBean.getJump_title());
                break;
            case 4:
                IntentDataBean intentBean = new IntentDataBean();
                intentBean.setSub_column(jumpBean.getJump_value());
                intent = SnapUpActivity.newIntent(activity, intentBean);
                break;
            // Any other type returns before startActivity, so nothing opens and no error is
            // raised.
            default:
                return;
        }
        // Only the three built intents reach this line.
        activity.startActivity(intent.putExtra(IntentKeys.PAGE_FROM, header));
    }
}
