/*
 * Robolectric tests that drive BrandActivity against the stub server rule. Each test opens the
 * page with a title extra, waits on the main looper for a category list to fill, then checks tabs,
 * refresh, error and retry, the empty state, the float button, and the share sheet's copy and
 * WeChat channels. Category pages are found among the activity's fragments by their page_index
 * argument, and list size is read from the adapter, with -1 meaning not ready yet.
 */
package com.cylevex.shoppingguide.page.brand;

import static com.cylevex.shoppingguide.StubServerRule.clipboardText;
import static com.cylevex.shoppingguide.StubServerRule.openShareSheet;
import static com.cylevex.shoppingguide.StubServerRule.shown;
import static com.cylevex.shoppingguide.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cylevex.shoppingguide.StubServerRule;
import com.dataoke.shoppingguide.app1357510.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    /**
     * The rule starts the stub server before each test and stops it after; tests can also stop and
     * restart it through this field.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private BrandActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandActivity.class)
                .putExtra("intent_title", "品牌");
        // setup() drives the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(BrandActivity.class, intent).setup().get();
    }

    private static BrandCategoryListFragment page(BrandActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their page_index argument rather than by their place in the
            // fragment list.
            if (f instanceof BrandCategoryListFragment && f.getArguments().getInt("page_index") == index) {
                return (BrandCategoryListFragment) f;
            }
        }
        return null;
    }

    private static int listed(BrandActivity activity, int index) {
        BrandCategoryListFragment page = page(activity, index);
        // Returning -1 while the page or adapter is missing keeps count-based waits polling
        // instead of failing.
        return page == null || page.getRecyclerList().getAdapter() == null ? -1
                : page.getRecyclerList().getAdapter().getItemCount();
    }

    @Test
    public void opensWithTabsPerCategoryAndFirstCategoryBrands() {
        BrandActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 3);

        assertEquals("品牌特卖", activity.getTitleView().getText().toString());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        // Child 0 of the tab layout is its tab container, so this counts the tabs, one per
        // category.
        assertEquals(3, ((android.view.ViewGroup) activity.getTabLayout().getChildAt(0)).getChildCount());
        assertEquals("美妆", ((TextView) activity.getTabLayout().getTabView(0).findViewById(R.id.custom_text)).getText());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        BrandActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 3);
        // The route changes after the first load, so a list of one proves the refresh fetched
        // again.
        server.server().setRoute("brand/list", "{\"items\":[{\"cid\":1,\"name\":\"新品\"}]}");

        SwipeRefreshLayout swipe = page(activity, 0).getSwipeLayout();
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, running the page's refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        waitUntil(() -> listed(activity, 0) == 1);
    }

    @Test
    public void serverDownShowsErrorAndRetryFillsTheList() throws Exception {
        // Stopping before open makes the first load fail, so the error overlay with its retry
        // control appears.
        server.stop();
        BrandActivity activity = open();
        waitUntil(() -> shown(activity.getWindow().getDecorView(), R.id.load_status_retry));

        // start() takes the port from the app's server setting again, so the retry reaches the new
        // server.
        server.start();
        activity.findViewById(R.id.load_status_retry).performClick();
        waitUntil(() -> listed(activity, 0) == 3);
        assertTrue(!shown(activity.getWindow().getDecorView(), R.id.load_status_error));
    }

    @Test
    public void emptyCategoryShowsEmptyView() {
        BrandActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 3);
        // Category index 2 has no brands from the default route, so its page should show the empty
        // overlay and a zero-count adapter.
        activity.getViewPager().setCurrentItem(2);
        waitUntil(() -> page(activity, 2) != null && page(activity, 2).getView() != null
                && shown(page(activity, 2).getView(), R.id.load_status_empty));
        assertEquals(0, listed(activity, 2));
    }

    @Test
    public void categoryOpenedAfterAnotherPageOpensUsesItsOwnFloatButton() {
        StringBuilder items = new StringBuilder();
        // Twenty items, so that scrolling to the last one leaves the first position off screen.
        for (int i = 0; i < 20; i++) {
            items.append(i == 0 ? "" : ",").append("{\"cid\":3,\"name\":\"b").append(i).append("\"}");
        }
        server.server().setRoute("brand/list", "{\"items\":[" + items + "]}");
        BrandActivity activity = open();
        // A second page is opened so the check below shows that scrolling one page's list leaves
        // the other page's float button hidden.
        BrandActivity other = open();
        activity.getViewPager().setCurrentItem(2);
        waitUntil(() -> listed(activity, 2) == 20);

        // Jumping to the last item makes the first visible position nonzero, which should bring up
        // the float button.
        page(activity, 2).getRecyclerList().scrollToPosition(19);
        waitUntil(() -> activity.getRelativeFloatBtn().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.getRelativeFloatBtn().getVisibility());
    }

    @Test
    public void shareCopyLinkPutsShortUrlOnClipboard() {
        BrandActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 3);
        // Tapping the copy row reports channel 4, and the short link from the share content is
        // expected on the clipboard.
        openShareSheet(activity).findViewById(R.id.share_channel_copy).performClick();
        assertEquals("https://s.example.com/brand", clipboardText());
    }

    @Test
    public void shareToWechatStartsShareIntentWithUrl() {
        BrandActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 3);
        openShareSheet(activity).findViewById(R.id.share_channel_wechat).performClick();

        // The one-slot array lets the lambda store the intent it polled for.
        Intent[] started = new Intent[1];
        // Each poll removes one started intent, so the first one started after the tap is the one
        // checked.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, started[0].getAction());
        // The WeChat channel aims the share intent at WeChat's package instead of a chooser.
        assertEquals("com.tencent.mm", started[0].getPackage());
        assertTrue(started[0].getStringExtra(Intent.EXTRA_TEXT).contains("https://s.example.com/brand"));
    }
}
