package com.cylevex.shoppingguide.model;

/**
 * One goods item of a list: picture, title, original and current price, sales.
 */
public class GoodsBean {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String original_price;
    private String sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSales() {
        return sales;
    }
}
