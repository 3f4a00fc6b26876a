/*
 * Connects a Unity game to an AppLovin MAX rewarded ad, fetching Prebid demand before the first
 * load. createRewardedAd first checks whether the Prebid SDK is initialized; if not, setupPrebid
 * starts it, and its init callback schedules createRewardedAd again via delayedCreateRV. On that
 * second pass the MAX ad and Prebid ad unit are built into static fields, demand is fetched, and
 * the ad is loaded. Listener callbacks report ad state to the Unity object "NativeCallsReceiver"
 * through UnitySendMessage and reload after load failure, display failure or hide. Paid revenue is
 * forwarded to Firebase Analytics.
 */
package com.gardano;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapters.prebid.utils.MaxMediationRewardedUtils;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.TimeUnit;

import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.data.FetchDemandResult;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.api.mediation.MediationRewardedVideoAdUnit;

public class MAXRVs implements MaxRewardedAdListener, MaxAdRevenueListener {
	
	/**
	 * Count of consecutive load failures, used as the backoff exponent; onAdLoaded resets it to 0.
	 */
	private int retryAttempt;
	/**
	 * Holder for whether the latest Prebid fetchDemand returned SUCCESS, written from the fetch
	 * callback.
	 */
	final BooleanWrapper successfulPrebidDemand = new BooleanWrapper ();
	/**
	 * Per-instance flag; once true, createRewardedAd builds the ad instead of calling setupPrebid.
	 */
	private boolean prebidSetup = false;
	/**
	 * Last instance that entered createRewardedAd; delayed runnables and the Prebid init callback
	 * reach the object through getMe, so createRewardedAd must run before them.
	 */
	private static MAXRVs me;
	/**
	 * Static, so every instance shares one ad; each pass through the creation branch replaces it.
	 */
	private static MaxRewardedAd rewardedAd;
	private static MediationRewardedVideoAdUnit prebidAdUnit;
	private static MaxMediationRewardedUtils prebidMediationUtils; 
	/**
	 * Entry point: either starts Prebid setup (which calls back here after a 10 ms delay) or
	 * creates, wires and loads the MAX ad.
	 */
	public void createRewardedAd (final String adUnitId, final String prebidConfigId)
	{
		// Lets a later call, even on a new instance, skip setupPrebid once the SDK is already up.
		if (PrebidMobile.isSdkInitialized())
		{
			prebidSetup = true;
		}
		
		// Assigned before setupPrebid so the init callback's getMe() finds this instance.
		me = this;
	    if(prebidSetup == false) {
	    	setupPrebid(adUnitId, prebidConfigId);
	        } 
		else { 
			
	        rewardedAd = MaxRewardedAd.getInstance( adUnitId, UnityPlayer.currentActivity);
	        rewardedAd.setListener(this);
	        rewardedAd.setRevenueListener(this);
	        Log ("Continuing to create rewarded ad");
	        Log ("prebidConfigId for rewarded is " + prebidConfigId);

	        // Wraps rewardedAd so the Prebid ad unit works with this specific MAX ad.
	        prebidMediationUtils = new MaxMediationRewardedUtils(rewardedAd);
	        prebidAdUnit = new MediationRewardedVideoAdUnit (UnityPlayer.currentActivity, prebidConfigId, prebidMediationUtils);

        	// loadAd runs after either result, so a failed fetch still loads the MAX ad, just
        	// without Prebid demand.
        	prebidAdUnit.fetchDemand((FetchDemandResult result) -> {
                if (result == FetchDemandResult.SUCCESS) {
                    successfulPrebidDemand.value = true;
                    Log ("Prebid demand fetched!");
                }
                else {
                    successfulPrebidDemand.value = false;
                    Log ("Prebid demand fetch failed! Result = " + result.name()); 
                }

                rewardedAd.loadAd();
            });
        }
    }
    
    /**
     * Handler() binds to the calling thread's Looper; after 10 ms it calls createRewardedAd on
     * getMe(), not necessarily on this.
     */
    public void delayedCreateRV(final String adUnitId, final String prebidConfigId) {

		// Delay execution by a small amount
		new Handler().postDelayed(new Runnable () {
			@Override
			public void run () {
				MAXRVs.getMe ().createRewardedAd (adUnitId, prebidConfigId);
			}
		}, 10L);
	}
    
    static MAXRVs getMe() {
        return me;
    }

    static MaxRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    /**
     * Does nothing before an ad exists or while one is already ready; otherwise re-attaches this
     * listener and loads.
     */
    public void loadRewardedAd() {
    	if (rewardedAd != null && !rewardedAd.isReady()) {
            Log ("Prebid loading rewarded ad");
            rewardedAd.setListener(this);
            rewardedAd.loadAd();
        }
    }
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdReady", "");
        Log ("Prebid rewarded ad loaded");
    }

    /**
     * Backoff delay is 2^min(6, retryAttempt) seconds: attempt 1 waits 2 s, 3 waits 8 s, 6 and
     * later wait 64 s. Unity gets both RewardedAdNotReady and RewardedAdFailedToLoad.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Rewarded ad failed to load 
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdNotReady", "");
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdFailedToLoad", "");
        Log ("Prebid rewarded ad failed to load");
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Reads the static ad when the timer fires, so it retries whichever ad is current
                // at that point.
                MAXRVs.getRewardedAd().loadAd();
            }
        }, delayMillis );
    }

    /**
     * Tells Unity no ad is ready, then starts loading a replacement.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdNotReady", "");
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdFailedToDisplay", "");
        // Rewarded ad failed to display. Load the next ad.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) { }

    /**
     * The shown ad is used up, so loading here has the next one ready for a later showRewardedAd.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdHidden", "");
        // rewarded ad is hidden. Pre-load the next ad.
        rewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardGranted", "");
    }

    /**
     * Sets the account id, custom server host and debug logging before initializeSdk. All three
     * status branches mark setup done and reschedule creation, so the ad is created even when
     * initialization fails.
     */
    public void setupPrebid (final String adUnitId, final String prebidConfigId)
    {
        Log("Prebid setupPrebid");
        PrebidMobile.setPrebidServerAccountId("1");
        Host.CUSTOM.setHostUrl("https://api.auction-server.example/clients/prebid/openrtb2/auction");
        PrebidMobile.setPrebidServerHost(Host.CUSTOM);
        PrebidMobile.setLogLevel(PrebidMobile.LogLevel.DEBUG);
        PrebidMobile.y(true);
    
        PrebidMobile.B(3000);
        PrebidMobile.u(7000);
        PrebidMobile.v(25000);
        PrebidMobile.initializeSdk(UnityPlayer.currentActivity, status -> {
                if (status == InitializationStatus.SUCCEEDED) {
                    Log("Prebid SDK initialized successfully!");
                    MAXRVs.getMe().prebidSetup = true;
                    MAXRVs.getMe().delayedCreateRV(adUnitId, prebidConfigId);
                } else if (status == InitializationStatus.SERVER_STATUS_WARNING) {
                    Log("Prebid Server status checking failed: $status\n${status.description}");
                    MAXRVs.getMe().prebidSetup = true;
                    MAXRVs.getMe().delayedCreateRV(adUnitId, prebidConfigId);
                } else {
                    LogError("Prebid SDK initialization error: $status\n${status.description}");
                    MAXRVs.getMe().prebidSetup = true;
                    MAXRVs.getMe().delayedCreateRV(adUnitId, prebidConfigId);
                }
        });
    }
    
    /**
     * Returns silently when no ad exists or none is loaded. Sends RewardedAdNotReady before
     * showing because the ad is consumed, then re-attaches both listeners and shows with the given
     * placement.
     */
    public void showRewardedAd(String placement) {
        // Check if ad is ready to be shown
        if (rewardedAd == null || !rewardedAd.isReady()) {
            return;
        } 
        
        Log ("Prebid showing rewarded ad");

	        UnityPlayer.UnitySendMessage("NativeCallsReceiver", "RewardedAdNotReady", "");
	        rewardedAd.setListener(this);
            rewardedAd.setRevenueListener(this);
            rewardedAd.showAd(placement);	
	}
	
	
    /**
     * Builds a Firebase "ad_impression" event from the impression's network, unit, format,
     * placements and revenue. The country code comes from the AppLovin SDK configuration, and
     * revenue is stored as the double "value".
     */
    @Override
    public void onAdRevenuePaid( @NonNull MaxAd impressionData )
    {
        Bundle impressionParameters = new Bundle();
        impressionParameters.putString("ad_platform", "AppLovin");
        impressionParameters.putString("ad_country_code",
                                       AppLovinSdk.getInstance(UnityPlayer.currentActivity).getConfiguration().getCountryCode());
        impressionParameters.putString("ad_source", impressionData.getNetworkName());
        impressionParameters.putString("ad_unit_name", impressionData.getAdUnitId());
        impressionParameters.putString("ad_format", impressionData.getFormat().getLabel());
        impressionParameters.putString("ad_placement", impressionData.getPlacement());
        impressionParameters.putString("ad_network_placement", impressionData.getNetworkPlacement());
        impressionParameters.putDouble("value", impressionData.getRevenue());
        impressionParameters.putString("ad_revenue_precision", impressionData.getRevenuePrecision());
        FirebaseAnalytics.getInstance(UnityPlayer.currentActivity).logEvent("ad_impression", impressionParameters);
        Log("Prebid RevenueListener RVs: " + impressionParameters.toString());
    }
    
    /**
     * Info output is gated by the logging field; LogError always writes.
     */
    private void Log (String logMessage)
    {
        if (logging)
            Log.i("MAXRVs", logMessage);
    }

    private void LogError (String logMessage)
    {
        Log.e("MAXRVs", logMessage);
    }

    /**
     * Starts true, so info logging is on.
     */
    private boolean logging = true;
    /**
     * Non-static inner class: a mutable flag owned by one MAXRVs instance.
     */
    public class BooleanWrapper {
        public boolean value = false;
    }
	
}
