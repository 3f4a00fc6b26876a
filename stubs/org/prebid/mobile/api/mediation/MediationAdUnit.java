// Stand-in for Prebid: an ad unit that fetches demand for its config id. No auction server is
// contacted: a non-empty config id succeeds. The result is posted on the main looper.
package org.prebid.mobile.api.mediation;

import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.FetchDemandResult;

public abstract class MediationAdUnit {
    private final String configId;

    MediationAdUnit(String configId) {
        this.configId = configId;
    }

    public interface OnFetchCompleteListener {
        void onComplete(FetchDemandResult result);
    }

    public void fetchDemand(OnFetchCompleteListener listener) {
        FetchDemandResult result = configId == null || configId.isEmpty()
                ? FetchDemandResult.INVALID_CONFIG_ID : FetchDemandResult.SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result));
    }
}
