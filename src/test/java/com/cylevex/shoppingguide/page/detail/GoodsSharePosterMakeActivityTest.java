/*
 * Robolectric tests drive the goods share poster screen against a stub HTTP server held by
 * StubServerRule. Each test builds a GoodsShareBean from JSON whose picture and QR URLs point at
 * the stub server's base URL, launches the activity through its createIntent factory, then clicks
 * views and polls with waitUntil until asynchronous work settles, such as poster fragments, the QR
 * fetch, file writes and the share sheet. Tests that must save or share grant storage through the
 * application shadow before launch. Saved output is detected as .jpg files in the app's external
 * Pictures directory.
 */
package com.cylevex.shoppingguide.page.detail;

import static com.cylevex.shoppingguide.StubServerRule.shown;
import static com.cylevex.shoppingguide.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylevex.shoppingguide.GuideApplication;
import com.cylevex.shoppingguide.StubServerRule;
import com.cylevex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dataoke.shoppingguide.app1357510.R;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GoodsSharePosterMakeActivityTest {

    /**
     * The polling loop compares this by equality, so it must match the activity's toast text
     * exactly.
     */
    private static final String STORAGE_DENIED = "请授权存储权限";

    /**
     * The rule runs the stub server around each test; this class only reads its hit counts through
     * server.server().
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Eight picture URLs under api_base_url make image loading hit the stub server, and setup()
     * runs the full activity lifecycle. detailType is passed through unchanged: tests use 0 for
     * the server QR path and 1 for the bean's own jdPddQRCode.
     */
    private GoodsSharePosterMakeActivity open(int detailType) {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Commas are placed only before later entries, so the result is a valid JSON array
            // body: i=0 gives "<base>img/00a0a0.png", i=1 gives ,"<base>img/10a0a0.png", and so on
            // up to i=7.
            pics.append(i == 0 ? "" : ",").append("\"").append(base).append("img/").append(i).append("0a0a0.png\"");
        }
        GoodsShareBean bean = new Gson().fromJson("{\"id\":\"g1\",\"goods_id\":\"100\",\"title\":\"保温杯\",\"price\":\"19.9\","
                + "\"original_price\":\"39.8\",\"quan_price\":\"5\",\"origin\":\"tb\",\"jdPddQRCode\":\"" + base
                + "qr.png?text=jd\",\"pic_list\":[" + pics + "]}", GoodsShareBean.class);
        return Robolectric.buildActivity(GoodsSharePosterMakeActivity.class,
                GoodsSharePosterMakeActivity.createIntent(RuntimeEnvironment.getApplication(), bean, detailType)).setup().get();
    }

    /**
     * Reads the position label, such as "1/5", that tracks the selected thumbnail.
     */
    private static String indicator(GoodsSharePosterMakeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString();
    }

    /**
     * Returns null when no fragment has the tag yet and also when the fragment has no view, so
     * callers can poll on it.
     */
    private static View poster(GoodsSharePosterMakeActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Both storage permissions are granted on the application before launch, so the activity's
     * permission checks find them granted.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * listFiles returns null when the directory cannot be listed, and that case becomes an empty
     * array so length checks still work.
     */
    private static File[] savedPictures(Context context) {
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    /**
     * Eight pictures yield five thumbnails, so the adapter does not list one entry per picture.
     * Selecting the second thumbnail replaces the one-picture poster fragment with the two-picture
     * one.
     */
    @Test
    public void eightPicturesGiveFiveThumbnailsAndSecondSelectionMakesTwoPicturePoster() {
        GoodsSharePosterMakeActivity activity = open(0);
        RecyclerView thumbnails = (RecyclerView) activity.findViewById(R.id.rv_goods_pics);
        assertEquals(5, thumbnails.getAdapter().getItemCount());
        assertEquals("1/5", indicator(activity));
        waitUntil(() -> poster(activity, "PosterOneFragment") != null);

        // The RecyclerView is measured and laid out in a 1000x200 box so that it creates child
        // views; without this, getChildAt(1) would have nothing to click.
        thumbnails.measure(0, 0);
        thumbnails.layout(0, 0, 1000, 200);
        thumbnails.getChildAt(1).performClick();
        assertEquals("2/5", indicator(activity));
        waitUntil(() -> poster(activity, "PosterTwoFragment") != null);
        ViewGroup pictures = (ViewGroup) poster(activity, "PosterTwoFragment").findViewById(R.id.layout_poster_pics);
        // The first child of layout_poster_pics holds the picture views, and the two-picture
        // poster must hold exactly two.
        assertEquals(2, ((ViewGroup) pictures.getChildAt(0)).getChildCount());
    }

    /**
     * With the QR checkbox left ticked, a save is refused with a toast while the QR image is not
     * shown yet. Once img_poster_qr is visible, the same click writes one JPEG, and the QR
     * endpoint has been hit exactly once.
     */
    @Test
    public void withQrTickedSaveWaitsForQrCodeThenWritesJpeg() {
        grantStorage();
        GoodsSharePosterMakeActivity activity = open(0);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        assertEquals("请先获取到二维码后再保存!", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> poster(activity, "PosterOneFragment") != null && shown(poster(activity, "PosterOneFragment"), R.id.img_poster_qr));
        activity.findViewById(R.id.layout_bottom_confirm).performClick();
        waitUntil(() -> savedPictures(activity).length == 1);
        assertEquals(1, server.server().hits("poster/qrcode"));
    }

    /**
     * Unticking the QR option keeps the save from waiting for the QR code. Without granted
     * storage, the click records a runtime permission request.
     */
    @Test
    public void storageDeniedShowsPermissionMessage() {
        GoodsSharePosterMakeActivity activity = open(0);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(false);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The recorded request is answered by calling onRequestPermissionsResult directly with its
        // code and permissions and two denials. After that, no picture may be written.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> STORAGE_DENIED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, savedPictures(activity).length);
    }

    /**
     * detailType 1 takes the QR image from the bean's jdPddQRCode URL, and the zero hit count
     * shows the poster/qrcode endpoint is not called.
     */
    @Test
    public void detailTypeOneShowsBeansQrCodeWithoutAskingServer() {
        GoodsSharePosterMakeActivity activity = open(1);
        waitUntil(() -> poster(activity, "PosterOneFragment") != null && shown(poster(activity, "PosterOneFragment"), R.id.img_poster_qr));
        assertEquals(0, server.server().hits("poster/qrcode"));
    }

    /**
     * A stored session token gives the button its share label. With QR unticked, the click opens
     * CommonShareDialogFragment, which hides the copy channel and writes no file to Pictures.
     */
    @Test
    public void loggedInShareSheetWithoutCopyChannelSharesPosterPicture() throws Exception {
        // commit() writes synchronously, so the token is stored before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", Context.MODE_PRIVATE)
                .edit().putString("token", "t1").commit();
        grantStorage();
        GoodsSharePosterMakeActivity activity = open(0);
        assertEquals("分享图片", ((TextView) activity.findViewById(R.id.share_text)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(false);
        activity.findViewById(R.id.layout_bottom_confirm).performClick();

        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment").getView() != null);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment").getView();
        assertEquals(View.GONE, sheet.findViewById(R.id.share_channel_copy).getVisibility());
        assertEquals(0, savedPictures(activity).length);

        sheet.findViewById(R.id.share_channel_wechat).performClick();
        // Tapping share_channel_wechat starts an ACTION_SEND intent for image/jpeg addressed to a
        // fixed package. Its EXTRA_STREAM uri decodes to a bitmap the same size as
        // layout_goods_content, so the shared picture is rendered from that view at its laid-out
        // size.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/jpeg", shared.getType());
        assertEquals("com.tencent.mm", shared.getPackage());
        Bitmap picture = BitmapFactory.decodeStream(activity.getContentResolver()
                .openInputStream((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)));
        View content = activity.findViewById(R.id.layout_goods_content);
        assertEquals(content.getWidth(), picture.getWidth());
        assertEquals(content.getHeight(), picture.getHeight());
    }

    /**
     * The application's onCreate is run so that it fetches the custom colour config from the stub
     * server. The activity opened afterwards must paint its title bar with that colour as a
     * ColorDrawable.
     */
    @Test
    public void serverColourConfigSetsTitleBarColour() {
        GuideApplication app = (GuideApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        waitUntil(() -> app.getCustomColor() != null);

        GoodsSharePosterMakeActivity activity = open(0);
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.layout_goods_list_title).getBackground();
        assertEquals(0xFF3366CC, background.getColor());
    }
}
