package com.cylevex.shoppingguide.share;

import android.content.Context;
import android.widget.Toast;

import com.cylevex.shoppingguide.net.ApiClient;
import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.entity.ShareContentBean;

/**
 * Fetches a page's share content from the server.
 */
public class ShareManager {

    /** Content shared as a web page. */
    public static final String SHARE_TYPE = "1";
    /** Shared from a column page of the app. */
    public static final String SHARE_SOURCE = "1";

    public interface OnShareContentListener {
        void onShareContent(ShareContentBean bean);
    }

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * channel is the share channel the content is asked for; pageName names the page whose content
     * comes back. A failure shows a toast and calls nobody.
     */
    public void getShareContent(Context context, String type, String source, String channel, String pageName,
                                OnShareContentListener listener) {
        Context appContext = context.getApplicationContext();
        ApiClient.getInstance().<ShareContentBean>get("share/content", ShareContentBean.class,
                "type", type, "source", source, "channel", channel, "page", pageName)
                .subscribe(listener::onShareContent,
                        e -> Toast.makeText(appContext, R.string.share_content_failed, Toast.LENGTH_SHORT).show());
    }
}
