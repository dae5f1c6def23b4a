package com.cylevex.shoppingguide.model;

import java.util.List;

/**
 * One page of a server list, with the count of all items.
 */
public class PageList<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
