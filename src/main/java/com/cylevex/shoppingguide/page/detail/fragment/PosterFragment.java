/*
 * Base poster fragment: init stores the goods, picture URLs, QR flag and detail type as arguments,
 * and onCreateView builds the picture rows, the text and the QR area from them. The QR code URL
 * can come in through showQrCode before or after the view exists; it is kept in a field and
 * applied when the view is built. setSelectAll and showQrCode tolerate a missing view,
 * prepareShare does not.
 */
package com.cylevex.shoppingguide.page.detail.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cylevex.shoppingguide.page.detail.bean.GoodsShareBean;
import com.dataoke.shoppingguide.app1357510.R;

import java.util.ArrayList;

/**
 * A share poster: the chosen pictures (an odd count puts one wide picture on top, the rest two a
 * row), the goods' title and prices, and a QR area shown while the QR box is ticked. Until the QR
 * code arrives the area holds a button to ask for it again.
 */
public abstract class PosterFragment extends Fragment {

    private View qrArea;
    private ImageView qrImage;
    private TextView shareButton;
    private String qrCodeUrl;

    static <F extends PosterFragment> F init(F fragment, GoodsShareBean bean, ArrayList<String> pics, boolean showQr,
                                             int detailType) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show_qr", showQr);
        args.putInt("detail_type", detailType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster, container, false);
        GoodsShareBean bean = (GoodsShareBean) getArguments().getSerializable("bean");
        ArrayList<String> pics = getArguments().getStringArrayList("pics");
        LinearLayout picsLayout = view.findViewById(R.id.layout_poster_pics);
        LinearLayout row = null;
        for (int i = 0; i < pics.size(); i++) {
            // A row starts at the first picture and wherever (i - count % 2) is even. Five
            // pictures give rows [0], [1,2], [3,4]; four give [0,1], [2,3]; one gives [0].
            if (i == 0 || (i - pics.size() % 2) % 2 == 0) {
                row = new LinearLayout(getContext());
                // Only the first row of an odd count uses the wide height; every other row uses
                // the normal picture height.
                picsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(i == 0 && pics.size() % 2 == 1 ? R.dimen.poster_pic_wide : R.dimen.poster_pic)));
            }
            ImageView pic = new ImageView(getContext());
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the row evenly among its pictures.
            row.addView(pic, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            Glide.with(this).load(pics.get(i)).into(pic);
        }
        ((TextView) view.findViewById(R.id.tv_poster_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_poster_price)).setText("¥" + bean.getPrice());
        ((TextView) view.findViewById(R.id.tv_poster_original_price)).setText("¥" + bean.getOriginal_price());
        qrArea = view.findViewById(R.id.layout_poster_qr);
        qrImage = view.findViewById(R.id.img_poster_qr);
        shareButton = view.findViewById(R.id.tv_poster_get_qr);
        setSelectAll(getArguments().getBoolean("show_qr"));
        // A QR code delivered before the view existed is applied now, keeping the visibility just
        // set from show_qr.
        if (qrCodeUrl != null) {
            showQrCode(qrCodeUrl, qrArea.getVisibility() == View.VISIBLE);
        }
        return view;
    }

    /** Shows the QR area, or hides it. */
    public void setSelectAll(boolean checked) {
        // The guard lets callers toggle before the view is created; such a call has no effect, and
        // onCreateView uses the show_qr argument instead.
        if (qrArea != null) {
            qrArea.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }

    /** The QR code is missing: the area shows the button that asks for it again. */
    public void prepareShare() {
        // There is no null check here, so call this only after onCreateView has run.
        qrImage.setVisibility(View.GONE);
        shareButton.setVisibility(View.VISIBLE);
    }

    public View getShareButton() {
        return shareButton;
    }

    public void showQrCode(String url, boolean checked) {
        // Stored first so a code arriving before the view exists is shown once onCreateView runs.
        qrCodeUrl = url;
        if (qrImage == null) {
            return;
        }
        shareButton.setVisibility(View.GONE);
        qrImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).into(qrImage);
        setSelectAll(checked);
    }
}
