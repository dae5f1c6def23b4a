/*
 * Serializable carrier of the goods data a share poster needs, so it can travel in a fragment's
 * argument Bundle; PosterFragment reads its title and prices from it.
 */
package com.cylevex.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods a poster is made for: ids, title, prices, source, pictures and, for detail types other
 * than 0, its own QR code.
 */
public class GoodsShareBean implements Serializable {

    private String id;
    private String goods_id;
    private String title;
    private String price;
    private String original_price;
    private String quan_price;
    private String origin;
    private String eventRoute;
    private String jdPddQRCode;
    /**
     * pic_list keeps the JSON key's underscore name, as do goods_id, original_price and
     * quan_price, since Gson maps fields by name.
     */
    private List<String> pic_list;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getOrigin() {
        return origin;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public String getJdPddQRCode() {
        return jdPddQRCode;
    }

    public List<String> getPic_list() {
        return pic_list;
    }
}
