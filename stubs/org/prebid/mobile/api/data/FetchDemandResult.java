// Stand-in for Prebid: how a demand fetch ended.
package org.prebid.mobile.api.data;

public enum FetchDemandResult {
    SUCCESS,
    INVALID_CONFIG_ID
}
