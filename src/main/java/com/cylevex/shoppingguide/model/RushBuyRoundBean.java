package com.cylevex.shoppingguide.model;

import java.io.Serializable;

/**
 * One half-fare round: its id and the time it shows as its tab.
 */
public class RushBuyRoundBean implements Serializable {

    private String id;
    private String round_show;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }
}
