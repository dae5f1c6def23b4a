/*
 * Creates this poster type through PosterFragment.init, which stores goods, picture URLs, QR flag
 * and detail type as arguments; the layout follows the pictures passed.
 */
package com.cylevex.shoppingguide.page.detail.fragment;

import com.cylevex.shoppingguide.page.detail.bean.GoodsShareBean;

import java.util.ArrayList;

/**
 * The poster of three picture(s).
 */
public class PosterThreeFragment extends PosterFragment {

    public static PosterThreeFragment newInstance(GoodsShareBean bean, ArrayList<String> pics, boolean showQr, int detailType) {
        return init(new PosterThreeFragment(), bean, pics, showQr, detailType);
    }
}
