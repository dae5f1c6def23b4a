package com.cylevex.shoppingguide.page.detail.contract;

public interface PosterContract {

    interface View2 {

        /** 0 asks the server for the QR code; other types carry it in the goods. */
        int getGoodsDetailType();

        /** The QR code could not be had: the poster offers a button to ask again. */
        void bindShareButton();

        void showQrCode(String qrCodeUrl);
    }
}
