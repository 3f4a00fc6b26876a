// Stand-in for Prebid's interstitial ad unit for mediation (see MediationAdUnit).
package org.prebid.mobile.api.mediation;

import android.content.Context;

import com.applovin.mediation.adapters.prebid.utils.MaxMediationInterstitialUtils;

import java.util.EnumSet;

import org.prebid.mobile.api.data.AdUnitFormat;

/**
 * Drops the formats and mediation utils, which Prebid's unit uses.
 */
public class MediationInterstitialAdUnit extends MediationAdUnit {
    public MediationInterstitialAdUnit(Context context, String configId, EnumSet<AdUnitFormat> formats,
            MaxMediationInterstitialUtils mediationUtils) {
        super(configId);
    }
}
