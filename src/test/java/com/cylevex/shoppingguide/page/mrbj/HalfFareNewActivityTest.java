/*
 * Robolectric tests for the half-price rounds screen run against the stub server and cover the tab
 * for each round, the goods list of each round, empty and error states, the float back-to-top
 * button and link sharing. Each round's list lives in a HalfFareNewGoodsListFragment, found by its
 * page_index argument. listed() reports -1 until that fragment's list is ready, so tests poll it
 * with waitUntil. twentyGoodsInRoundsOneAndTwo replaces the goods route before the activity opens,
 * so that lists are long enough to scroll.
 */
package com.cylevex.shoppingguide.page.mrbj;

import static com.cylevex.shoppingguide.StubServerRule.clipboardText;
import static com.cylevex.shoppingguide.StubServerRule.openShareSheet;
import static com.cylevex.shoppingguide.StubServerRule.shown;
import static com.cylevex.shoppingguide.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private HalfFareNewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "每日半价");
        return Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
    }

    /**
     * All fragments are searched, and null is returned for a round whose fragment is not created
     * yet.
     */
    private static HalfFareNewGoodsListFragment fragment(HalfFareNewActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HalfFareNewGoodsListFragment && f.getArguments().getInt("page_index") == index) {
                return (HalfFareNewGoodsListFragment) f;
            }
        }
        return null;
    }

    private static View page(HalfFareNewActivity activity, int index) {
        return fragment(activity, index) == null ? null : fragment(activity, index).getView();
    }

    /**
     * Returns -1 while the fragment is missing, has no RecyclerView, or still shows
     * skeleton_brand; otherwise it returns the adapter's item count.
     */
    private static int listed(HalfFareNewActivity activity, int index) {
        HalfFareNewGoodsListFragment fragment = fragment(activity, index);
        return fragment == null || fragment.getRecyclerView() == null || shown(fragment.getView(), R.id.skeleton_brand)
                ? -1 : fragment.getRecyclerView().getAdapter().getItemCount();
    }

    /**
     * The pager gets one page for each of the three rounds, and tab 1 shows its start time. The
     * round info line of the first page is polled because it is filled only after the round loads.
     */
    @Test
    public void opensWithTabPerRoundAndFirstRoundGoods() {
        HalfFareNewActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 2);

        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        assertEquals("15:00", ((TextView) activity.getTabLayout().getTabView(1).findViewById(R.id.custom_text)).getText());
        waitUntil(() -> "10点场 第二件半价".equals(((TextView) page(activity, 0).findViewById(R.id.tv_round_info)).getText().toString()));
    }

    /**
     * The round at index 2 has no goods in the default stub data, so its page shows
     * load_status_empty.
     */
    @Test
    public void roundWithoutGoodsShowsEmptyView() {
        HalfFareNewActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 2);
        activity.getViewPager().setCurrentItem(2);
        waitUntil(() -> page(activity, 2) != null && shown(page(activity, 2), R.id.load_status_empty));
    }

    /**
     * Stopping the server before launch makes the first load fail and show load_status_retry.
     * After a restart, tapping retry loads the two goods of round 0.
     */
    @Test
    public void serverDownShowsErrorAndRetryFillsIt() throws Exception {
        server.stop();
        HalfFareNewActivity activity = open();
        waitUntil(() -> shown(activity.getWindow().getDecorView(), R.id.load_status_retry));

        server.start();
        activity.findViewById(R.id.load_status_retry).performClick();
        waitUntil(() -> listed(activity, 0) == 2);
    }

    /**
     * Builds 40 items: indices 0–19 get round_id 1 and 20–39 get round_id 2, so i=19 falls in
     * round 1 and i=20 in round 2. The route is replaced on the stub server, so this must run
     * before open().
     */
    private void twentyGoodsInRoundsOneAndTwo() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            items.append(i == 0 ? "" : ",").append("{\"round_id\":\"").append(i < 20 ? 1 : 2).append("\",\"title\":\"g").append(i).append("\"}");
        }
        server.server().setRoute("halffare/goods", "{\"items\":[" + items + "]}");
    }

    /**
     * Round 1 is visited before returning to round 0, so the float button must follow the page now
     * shown. Scrolling to item 19 shows the button with the total "20". Tapping back-to-top brings
     * the first visible item to 0 and hides the button.
     */
    @Test
    public void backToTopScrollsTheListShownAfterVisitingAnotherRound() {
        twentyGoodsInRoundsOneAndTwo();
        HalfFareNewActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 20);
        activity.getViewPager().setCurrentItem(1);
        waitUntil(() -> listed(activity, 1) == 20);
        activity.getViewPager().setCurrentItem(0);

        LinearLayoutManager layoutManager = fragment(activity, 0).getLayoutManager();
        fragment(activity, 0).getRecyclerView().scrollToPosition(19);
        waitUntil(() -> activity.getFloatBtn().getVisibility() == View.VISIBLE);
        assertEquals("20", activity.getFloatBtnNumTotal().getText().toString());

        activity.getFloatBtnToTopLayout().performClick();
        waitUntil(() -> layoutManager.findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, activity.getFloatBtn().getVisibility());
    }

    /**
     * Two activities are opened. Scrolling round 1 of the first must show only its own float
     * button, while the second's stays GONE.
     */
    @Test
    public void roundOpenedAfterAnotherPageOpensUsesItsOwnFloatButton() {
        twentyGoodsInRoundsOneAndTwo();
        HalfFareNewActivity activity = open();
        HalfFareNewActivity other = open();
        activity.getViewPager().setCurrentItem(1);
        waitUntil(() -> listed(activity, 1) == 20);

        fragment(activity, 1).getRecyclerView().scrollToPosition(19);
        waitUntil(() -> activity.getFloatBtn().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.getFloatBtn().getVisibility());
    }

    /**
     * The copy channel of the share sheet puts the short link from the stub server on the
     * clipboard.
     */
    @Test
    public void shareCopyLinkPutsShortUrlOnClipboard() {
        HalfFareNewActivity activity = open();
        waitUntil(() -> listed(activity, 0) == 2);
        openShareSheet(activity).findViewById(R.id.share_channel_copy).performClick();
        assertEquals("https://s.example.com/half", clipboardText());
    }
}
