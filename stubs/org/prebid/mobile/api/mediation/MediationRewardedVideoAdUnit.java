// Stand-in for Prebid's rewarded video ad unit for mediation (see MediationAdUnit).
package org.prebid.mobile.api.mediation;

import android.content.Context;

import com.applovin.mediation.adapters.prebid.utils.MaxMediationRewardedUtils;

public class MediationRewardedVideoAdUnit extends MediationAdUnit {
    public MediationRewardedVideoAdUnit(Context context, String configId, MaxMediationRewardedUtils mediationUtils) {
        super(configId);
    }
}
