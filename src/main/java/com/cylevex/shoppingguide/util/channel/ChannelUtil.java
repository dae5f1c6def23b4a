package com.cylevex.shoppingguide.util.channel;

/**
 * The code the server gives a goods source: 2 JD, 3 Pinduoduo, 1 the Taobao family and anything
 * else.
 */
public class ChannelUtil {

    public static int fromOrigin(String origin) {
        if ("jd".equals(origin)) {
            return 2;
        }
        if ("pdd".equals(origin)) {
            return 3;
        }
        return 1;
    }
}
