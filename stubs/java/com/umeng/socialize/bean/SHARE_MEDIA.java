/*
 * Stand-in for the Umeng share SDK's platform names (the SDK is not served by the registries here).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
