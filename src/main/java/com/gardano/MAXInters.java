/*
 * Connects Unity to an AppLovin MAX interstitial whose auction also carries Prebid demand.
 * createInterstitialAd first makes sure Prebid is initialized: if it is not, setupPrebid starts
 * it, and the init callback re-enters createInterstitialAd after a 10 ms delay. Once Prebid is set
 * up, the MAX ad is built, wrapped in a Prebid mediation unit and loaded after a demand fetch. The
 * listener callbacks report the ad's state to Unity's NativeCallsReceiver object, reload the ad
 * after it is hidden or fails to display, and retry failed loads with a growing delay. The ad, its
 * Prebid unit and the current instance are static, so every path works on the object from the
 * latest createInterstitialAd call.
 */
package com.gardano;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapters.prebid.utils.MaxMediationInterstitialUtils;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.data.AdUnitFormat;
import org.prebid.mobile.api.data.FetchDemandResult;
import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.api.mediation.MediationInterstitialAdUnit;

public class MAXInters implements MaxAdListener, MaxAdRevenueListener
{
    /**
     * Counts consecutive load failures since the last successful load and sets the retry delay in
     * onAdLoadFailed.
     */
    private int retryAttempt;
    private boolean logging =true;

    /**
     * Set on every createInterstitialAd call, so callbacks and delayed runnables act on whichever
     * object called it last.
     */
    private static MAXInters instance;
    private static MaxInterstitialAd interstitialAd;
    /**
     * Becomes true once Prebid's init callback has fired, whatever its status, so the re-entered
     * create call goes straight to building the ad.
     */
    private boolean prebidSetup =false;

    private static MediationInterstitialAdUnit prebidAdUnit;
    private static MaxMediationInterstitialUtils prebidMediationUtils;

    /**
     * Mutable holder for the latest demand-fetch outcome, which the fetchDemand lambda writes
     * through the final field successfulPrebidDemand.
     */
    public class BooleanWrapper
    {
        public boolean value =false;
    }

    private void Log(String logMessage)
    {
        if (logging)
        {
            Log.i("MAXInters",logMessage);
        }
    }

    private void LogError(String logMessage)
    {
        Log.e("MAXInters",logMessage);
    }

    /**
     * Returns null until createInterstitialAd has run at least once.
     */
    static MAXInters getInstance()
    {
        return instance;
    }

    final BooleanWrapper successfulPrebidDemand =new BooleanWrapper();

    public void createInterstitialAd(String MAXAdUnitId, String PrebidConfigId)
    {
        instance =this;

        // If Prebid was already initialized by other code, setup is skipped and the ad is built
        // right away.
        if (PrebidMobile.isSdkInitialized())
        {
            instance.prebidSetup =true;
        }

        if (!instance.prebidSetup)
        {
            instance.setupPrebid(MAXAdUnitId, PrebidConfigId);
        }
        else
        {
            interstitialAd =new MaxInterstitialAd(MAXAdUnitId, UnityPlayer.currentActivity);
            interstitialAd.setListener(instance);
            interstitialAd.setRevenueListener(instance);

            Log("Continuing to create interstitial");
            Log("prebidConfigId for interstitial is " + PrebidConfigId);

            // The utils object wraps this MAX ad so that the Prebid unit below can pass its
            // fetched demand to that ad.
            prebidMediationUtils =new MaxMediationInterstitialUtils(interstitialAd);

            prebidAdUnit =new MediationInterstitialAdUnit(UnityPlayer.currentActivity, PrebidConfigId, EnumSet.of(AdUnitFormat.BANNER, AdUnitFormat.VIDEO), prebidMediationUtils);

            // Both outcomes lead to loadInterstitial, so a failed fetch does not stop the MAX
            // load.
            prebidAdUnit.fetchDemand(result ->
            {
                if (result == FetchDemandResult.SUCCESS)
                {
                    successfulPrebidDemand.value =true;
                    Log("Prebid demand fetched!");
                }
                else
                {
                    successfulPrebidDemand.value =false;
                    Log("Prebid demand fetch failed! Result = " + result.name());
                }
                instance.loadInterstitial();
            });
        }
    }

    public void delayedCreateInterstitialAd(String MAXAdUnitId, String PrebidConfigId)
    {
        // A Handler made without a Looper posts to the looper of the calling thread. The runnable
        // looks up the instance when it runs, not when it is posted.
        Handler delay =new Handler();
        delay.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                MAXInters.getInstance().createInterstitialAd(MAXAdUnitId, PrebidConfigId);
            }
        },10);
    }

    public void loadInterstitial()
    {
        // Does nothing if no ad exists yet or one is already loaded, so repeated calls from the
        // callbacks never start a second load of a ready ad.
        if (interstitialAd != null && !interstitialAd.isReady())
        {
            Log("Prebid loading interstitial ad");
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        // Starts a fresh load before telling Unity that no ad is ready and that the display
        // failed.
        instance.loadInterstitial();

        Log("Prebid interstitial ad display failed");
        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdNotReady", "");
        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdFailedToDisplay", "");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad)
    {
        // A hidden interstitial has been used up, so a new load starts and Unity is told that no
        // ad is ready until onAdLoaded fires.
        instance.loadInterstitial();

        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdNotReady", "");
        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdHidden", "");
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdNotReady", "");

        Log("Prebid interstitial ad load failed");

        // Example: attempt 1 waits 2^1 = 2000 ms, attempt 3 waits 8000 ms, and attempt 7 uses
        // min(6,7) = 6, giving 64000 ms.
        instance.retryAttempt++;

        // Exponential backoff: 2^attempt seconds, capped at 64 seconds
        long delayMillis =TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        Handler handler =new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Each retry goes through loadInterstitial, so it is skipped if an ad became ready
                // in the meantime.
                MAXInters.getInstance().loadInterstitial();
            }
        },delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad)
    {
        // A success resets the backoff, so the next failure waits 2 s again.
        instance.retryAttempt =0;

        UnityPlayer.UnitySendMessage("NativeCallsReceiver","InterstitialAdReady", "");

        Log("Prebid interstitial ad loaded");
    }

    @Override
    public void onAdRevenuePaid(@NonNull MaxAd ad)
    {
        // Copies the MAX ad's network, unit, format, placements and revenue into a Firebase
        // ad_impression event, with the revenue stored as the double value.
        Bundle revenueParameters = new Bundle();
        revenueParameters.putString("ad_platform", "AppLovin");
        revenueParameters.putString("ad_country_code", AppLovinSdk.getInstance(UnityPlayer.currentActivity).getConfiguration().getCountryCode());
        revenueParameters.putString("ad_source", ad.getNetworkName());
        revenueParameters.putString("ad_unit_name", ad.getAdUnitId());
        revenueParameters.putString("ad_format", ad.getFormat().getLabel());
        revenueParameters.putString("ad_placement", ad.getPlacement());
        revenueParameters.putString("ad_network_placement", ad.getNetworkPlacement());
        revenueParameters.putDouble("value", ad.getRevenue());
        revenueParameters.putString("ad_revenue_precision", ad.getRevenuePrecision());

        FirebaseAnalytics.getInstance(UnityPlayer.currentActivity).logEvent("ad_impression", revenueParameters);

        Log("Prebid RevenueListener interstitial: " + revenueParameters.toString());
    }

    public void setupPrebid(String MAXAdUnitId, String PrebidConfigId)
    {
        Log("Prebid setupPrebid");

        // The account and host must be set before initializeSdk, because initialization talks to
        // that server.
        PrebidMobile.setPrebidServerAccountId("1");
        Host.CUSTOM.setHostUrl("https://api.prebid-server.example/clients/prebid/openrtb2/auction");
        PrebidMobile.setPrebidServerHost(Host.CUSTOM);

        // All three status branches mark setup done and schedule the delayed create, so ad
        // creation goes on even when initialization reports an error.
        PrebidMobile.initializeSdk(UnityPlayer.currentActivity, status ->
        {
            if (status == InitializationStatus.SUCCEEDED)
            {
                Log("Prebid SDK initialized successfully!");

                instance.prebidSetup =true;
                instance.delayedCreateInterstitialAd(MAXAdUnitId, PrebidConfigId);
            }
            else if (status == InitializationStatus.SERVER_STATUS_WARNING)
            {
                Log("Prebid Server status checking failed: $status\n${status.description}");

                instance.prebidSetup =true;
                instance.delayedCreateInterstitialAd(MAXAdUnitId, PrebidConfigId);
            }
            else
            {
                LogError("Prebid SDK initialization error: $status\n${status.description}");

                instance.prebidSetup =true;
                instance.delayedCreateInterstitialAd(MAXAdUnitId, PrebidConfigId);
            }
        });
    }

    public void showInterstitial(String placementName)
    {
        // If no ad is ready, this returns silently. Unity learns whether it can show an ad from
        // the InterstitialAdReady and InterstitialAdNotReady messages.
        if (interstitialAd != null && interstitialAd.isReady())
        {
            Log("Prebid showing interstitial ad");

            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.showAd(placementName);
        }
    }
}
