// Stand-in for Prebid: the kinds of creative an ad unit asks for.
package org.prebid.mobile.api.data;

public enum AdUnitFormat {
    BANNER,
    VIDEO
}
