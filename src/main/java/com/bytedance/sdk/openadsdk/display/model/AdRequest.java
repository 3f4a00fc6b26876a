package com.bytedance.sdk.openadsdk.display.model;

/**
 * An ad request: whether it only preloads, and the page it is made for.
 */
public class AdRequest {

    private final boolean preload;

    private final String pageKey;

    public AdRequest(boolean preload, String pageKey) {
        this.preload = preload;
        this.pageKey = pageKey;
    }

    public boolean isPreload() {
        return preload;
    }

    public String getPageKey() {
        return pageKey;
    }
}
