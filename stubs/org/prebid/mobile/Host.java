// Stand-in for Prebid: the auction server to ask, given by its URL.
package org.prebid.mobile;

public final class Host {
    public static final Host CUSTOM = new Host();

    String hostUrl;

    private Host() {
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }
}
