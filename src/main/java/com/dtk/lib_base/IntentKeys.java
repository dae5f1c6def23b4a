package com.dtk.lib_base;

/**
 * Names of the extras that pages pass to each other.
 */
public class IntentKeys {

    /** The page source (stat path) a page was opened from. */
    public static final String PAGE_FROM = "intent_page_from";

    /** A Serializable bean the page is opened with. */
    public static final String BEAN = "intent_bean";
}
