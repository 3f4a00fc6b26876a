// Stand-in for Prebid's MAX adapter, which joins Prebid's bids to a MAX rewarded ad. The Prebid
// stand-in gets no bids, so there is nothing to join.
package com.applovin.mediation.adapters.prebid.utils;

import com.applovin.mediation.ads.MaxRewardedAd;

public class MaxMediationRewardedUtils {
    public MaxMediationRewardedUtils(MaxRewardedAd ad) {
    }
}
