/*
 * Requests a poster QR code from the server and renders a view into a bitmap. The answer and any
 * failure reach the view only while it is attached: success shows the returned qr_code URL, a
 * failure offers the ask-again button.
 */
package com.cylevex.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.cylevex.shoppingguide.net.ApiClient;
import com.cylevex.shoppingguide.page.detail.contract.PosterContract;
import com.dtk.lib_base.mvp.BasePresenter;
import com.google.gson.JsonObject;

public class SharePosterPresenter extends BasePresenter<PosterContract.View2> {

    /** Asks the server for the QR code of the poster of these pictures (comma-separated URLs). */
    public void requestPoster(Context context, String id, String goodsId, String images, String hasQuan, String origin) {
        // Null arguments are left out of the query by ApiClient.
        ApiClient.getInstance().<JsonObject>get("poster/qrcode", JsonObject.class, "id", id, "goods_id", goodsId,
                "images", images, "has_quan", hasQuan, "origin", origin)
                .subscribe(answer -> {
                    if (isViewAttached()) {
                        getView().showQrCode(answer.get("qr_code").getAsString());
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().bindShareButton();
                    }
                });
    }

    /** The view as drawn, on white. */
    public Bitmap captureView(View view) {
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes, which
        // a view not yet laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
