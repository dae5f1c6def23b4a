/*
 * Robolectric tests check that the home screen builds its module views from the stub server's data
 * and handles banner clicks. start() waits until four module views are added and the hot proxy
 * grid has three items, so every test begins from a loaded page. Modules are looked up by their
 * position in layout_home_modules. Their inner grids are measured and laid out by hand before
 * children are counted or clicked, and clicks are checked through the next started intent.
 */
package com.cylevex.shoppingguide.page.index;

import static com.cylevex.shoppingguide.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylevex.shoppingguide.StubServerRule;
import com.cylevex.shoppingguide.page.brand.BrandActivity;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.cylevex.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.dataoke.shoppingguide.app1357510.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitUntil(() -> modules(activity).getChildCount() == 4
                && ((RecyclerView) activity.findViewById(R.id.hot_proxy_area)).getAdapter().getItemCount() == 3);
        return activity;
    }

    private static ViewGroup modules(IndexActivity activity) {
        return (ViewGroup) activity.findViewById(R.id.layout_home_modules);
    }

    /**
     * The grid is measured at exactly 1000 px wide with an unspecified height (spec 0), then laid
     * out in a 1000x1000 box so that it creates child views; without this, getChildAt would return
     * null.
     */
    private static RecyclerView grid(IndexActivity activity, int module) {
        RecyclerView grid = (RecyclerView) modules(activity).getChildAt(module).findViewById(R.id.recycerview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    /**
     * The first module is a style-2 view whose grid holds four banners, and every image in the
     * style-3 module at index 1 has a click listener.
     */
    @Test
    public void startShowsHomeModulesAndPersonalEntries() {
        IndexActivity activity = start();
        assertTrue(modules(activity).getChildAt(0) instanceof JigsawPuzzleStyle2View);
        assertEquals(4, grid(activity, 0).getAdapter().getItemCount());

        View style3 = modules(activity).getChildAt(1);
        assertTrue(style3 instanceof JigsawPuzzleStyle3View);
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3}) {
            assertTrue(style3.findViewById(id).hasOnClickListeners());
        }
    }

    /**
     * The style-4 module at index 2 is filled from two banners, so only img1 and img2 get
     * listeners while img3 and img4 stay inert.
     */
    @Test
    public void styleFourWithTwoBannersFillsTwoSlots() {
        View style4 = modules(start()).getChildAt(2);
        assertTrue(style4 instanceof JigsawPuzzleStyle4View);
        assertTrue(style4.findViewById(R.id.img1).hasOnClickListeners());
        assertTrue(style4.findViewById(R.id.img2).hasOnClickListeners());
        assertFalse(style4.findViewById(R.id.img3).hasOnClickListeners());
        assertFalse(style4.findViewById(R.id.img4).hasOnClickListeners());
    }

    /**
     * The fourth module's data cannot be parsed, so its grid never gets an adapter rather than
     * showing a partial list.
     */
    @Test
    public void moduleWithBrokenJsonStaysEmpty() {
        assertNull(grid(start(), 3).getAdapter());
    }

    /**
     * The first banner of the first grid opens BrandActivity and passes its title in the
     * intent_title extra.
     */
    @Test
    public void brandBannerClickStartsBrandPageWithTitle() {
        IndexActivity activity = start();
        grid(activity, 0).getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("品牌特卖", started.getStringExtra("intent_title"));
    }

    /**
     * Banner 3 of the first grid and slot img2 of the style-4 module have no jump target, so
     * neither click starts an activity.
     */
    @Test
    public void bannerWithoutJumpStartsNothing() {
        IndexActivity activity = start();
        grid(activity, 0).getChildAt(3).performClick();
        modules(activity).getChildAt(2).findViewById(R.id.img2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
