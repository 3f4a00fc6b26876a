package com.bytedance.sdk.openadsdk.display.model;

/**
 * A display slot: its type (such as page, topbar or dialog) and the page it belongs to.
 */
public class SlotConfig {

    private final String type;

    private final String pageKey;

    public SlotConfig(String type, String pageKey) {
        this.type = type;
        this.pageKey = pageKey;
    }

    public String getType() {
        return type;
    }

    public String getPageKey() {
        return pageKey;
    }
}
