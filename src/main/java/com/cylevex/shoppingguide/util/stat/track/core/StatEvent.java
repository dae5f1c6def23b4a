/*
 * Holds one tracked action as mutable fields that are set one by one; every field is null until
 * its setter runs, and each getter returns what was stored.
 */
package com.cylevex.shoppingguide.util.stat.track.core;

import java.util.Properties;

/**
 * One user action to track: what was done, on which element, on which page.
 */
public class StatEvent {

    /**
     * An action name such as "click".
     */
    private String action;
    private String elementName;
    private String pagePath;
    /**
     * A kind of element, such as "goods".
     */
    private String elementType;
    /**
     * Extra key-value pairs, such as the jump_type and jump_value that
     * StatUploader.appendJumpProperties adds to a Properties.
     */
    private Properties properties;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
