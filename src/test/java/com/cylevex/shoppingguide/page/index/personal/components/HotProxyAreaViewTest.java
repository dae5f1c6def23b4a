/*
 * Robolectric tests for HotProxyAreaView, a grid of personal entries, cover data binding, the lock
 * that blocks setNewData, empty lists and item clicks. Each test hosts a fresh view in a plain
 * Activity that uses the app theme and feeds it PersonalTkConfigBean entries. It then idles the
 * main looper and forces a 1080x400 layout before reading cells.
 */
package com.cylevex.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1357510.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    private HotProxyAreaView view;

    /**
     * The theme is set before the view is constructed, so its cells resolve AppTheme attributes
     * when they inflate.
     */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        view = new HotProxyAreaView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(1080, 400));
    }

    /**
     * The image is given as a resource id; tests pass 0 where the image does not matter.
     */
    private static PersonalTkConfigBean entry(String name, String text, int resId) {
        PersonalTkConfigBean bean = new PersonalTkConfigBean();
        bean.setName(name);
        bean.setText(text);
        bean.setImgResourceId(resId);
        return bean;
    }

    /**
     * Idling the main looper first runs any posted adapter updates. The exact measure and layout
     * then make the RecyclerView create a view for each cell.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 400);
    }

    private String label(int i) {
        return ((TextView) view.getChildAt(i).findViewById(R.id.tv_label)).getText().toString();
    }

    /**
     * Three entries share one row: spanCount is 3, and the first and third cells have the same
     * top. An entry with empty text shows its name instead, so entry b with text "" is labelled
     * "b". Each image's background comes from the entry's resource id.
     */
    @Test
    public void threeEntriesFillOneRowWithLabelsAndImages() {
        view.setNewData(new ArrayList<>(Arrays.asList(entry("a", "Orders", R.drawable.shape_personal_list_bac),
                entry("b", "", R.drawable.shape_personal_list_bac), entry("c", "Fans", R.drawable.shape_personal_list_bac))));
        layout();

        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals(3, view.getChildCount());
        assertEquals(view.getChildAt(0).getTop(), view.getChildAt(2).getTop());
        assertEquals("Orders", label(0));
        assertEquals("b", label(1));
        View image = view.getChildAt(0).findViewById(R.id.imageView);
        assertEquals(R.drawable.shape_personal_list_bac, shadowOf(image.getBackground()).getCreatedFromResId());
    }

    /**
     * While locked, setNewData is ignored, so the view keeps the two locked entries X and Y
     * instead of Z. After unlocking with setNewDataLocked(..., false), the next setNewData
     * replaces them with the single Z entry.
     */
    @Test
    public void lockedDataIgnoresSetNewDataUntilUnlocked() {
        List<PersonalTkConfigBean> locked = new ArrayList<>(Arrays.asList(entry("x", "X", 0), entry("y", "Y", 0)));
        view.setNewDataLocked(locked, true);
        view.setNewData(new ArrayList<>(Arrays.asList(entry("z", "Z", 0))));
        layout();
        assertEquals(2, view.getChildCount());
        assertEquals("X", label(0));

        view.setNewDataLocked(locked, false);
        view.setNewData(new ArrayList<>(Arrays.asList(entry("z", "Z", 0))));
        layout();
        assertEquals(1, view.getChildCount());
        assertEquals("Z", label(0));
    }

    /**
     * Both setNewData and setNewDataLocked accept an empty list and render no cells.
     */
    @Test
    public void emptyListShowsNoCells() {
        view.setNewData(new ArrayList<>());
        layout();
        assertEquals(0, view.getChildCount());

        view.setNewDataLocked(new ArrayList<>(), false);
        layout();
        assertEquals(0, view.getChildCount());
    }

    /**
     * The click listener receives the adapter position. getProxyItem returns the same entry
     * instance for that position and null for an out-of-range one, such as 5 when there are two
     * entries.
     */
    @Test
    public void tapReachesListenerWithPositionAndEntry() {
        PersonalTkConfigBean second = entry("b", "B", 0);
        view.setNewData(new ArrayList<>(Arrays.asList(entry("a", "A", 0), second)));
        int[] clicked = {-1};
        view.setOnItemClickListener((adapter, v, position) -> clicked[0] = position);
        layout();

        view.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertSame(second, view.getProxyItem(clicked[0]));
        assertNull(view.getProxyItem(5));
    }
}
