// Stand-in for Prebid's MAX adapter, which joins Prebid's bids to a MAX interstitial. The Prebid
// stand-in gets no bids, so there is nothing to join.
package com.applovin.mediation.adapters.prebid.utils;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxMediationInterstitialUtils {
    public MaxMediationInterstitialUtils(MaxInterstitialAd ad) {
    }
}
