/*
 * Drives MAXInters as Unity would, then checks which NativeCallsReceiver messages reached Unity
 * and which Firebase events were logged. The stub MAX and Prebid SDKs post their callbacks to the
 * main looper, so nothing arrives until pass or runUntil advances the looper.
 */
package com.gardano;

import static com.gardano.UnityHost.events;
import static com.gardano.UnityHost.messages;
import static com.gardano.UnityHost.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MAXIntersTest {
    private Activity activity;
    private final MAXInters inters = new MAXInters();

    @Before
    public void setUp() {
        // Each test gets a fresh player activity and an empty log.
        activity = UnityHost.start();
    }

    @Test
    public void setsUpPrebidThenLoadsShowsAndReloads() {
        // The success line checked below must come from this call's set-up, not from a Prebid
        // set-up left over from an earlier test.
        UnityHost.undoPrebidSetup();
        inters.createInterstitialAd("inter-unit", "cfg-1");
        // One second lets the posted Prebid and MAX callbacks run, one after another.
        pass(Duration.ofSeconds(1));
        assertEquals(List.of("InterstitialAdReady"), messages());
        assertTrue(ShadowLog.getLogsForTag("MAXInters").stream().anyMatch(item -> item.msg.equals("Prebid SDK initialized successfully!")));

        // Clearing here leaves only what the show produced in messages().
        ShadowLog.clear();
        inters.showInterstitial("level_end");
        pass(Duration.ofSeconds(1));
        // Unity must see NotReady as the ad is taken, then Hidden when it closes, then Ready from
        // the reload.
        assertEquals(List.of("InterstitialAdNotReady", "InterstitialAdHidden", "InterstitialAdReady"), messages());
        // The show's revenue callback must yield exactly one ad_impression for this unit and
        // placement.
        UnityHost.assertOneImpression("ad_unit_name=inter-unit", "ad_placement=level_end");
    }

    @Test
    public void failedDemandFetchStillLoads() {
        // An empty config id makes the Prebid stub report INVALID_CONFIG_ID, yet the MAX load
        // still goes ahead and reports ready.
        inters.createInterstitialAd("inter-unit", "");
        pass(Duration.ofSeconds(1));
        assertEquals(List.of("InterstitialAdReady"), messages());
    }

    @Test
    public void failedLoadRetriesTwoSecondsLaterAndShowWithoutAdSendsNothing() {
        // An empty ad unit id makes the MAX stub fail the load.
        inters.createInterstitialAd("", "cfg-1");
        UnityHost.runUntil("InterstitialAdNotReady");
        assertEquals(List.of("InterstitialAdNotReady"), messages());

        ShadowLog.clear();
        // Showing with no loaded ad sends Unity nothing. The retried load fails at exactly two
        // seconds, not one millisecond sooner.
        inters.showInterstitial("menu");
        pass(Duration.ofMillis(1999));
        assertEquals(List.of(), messages());
        pass(Duration.ofMillis(1));
        assertEquals(List.of("InterstitialAdNotReady"), messages());
    }

    @Test
    public void displayFailureReportsNotReadyThenFailedToDisplay() {
        inters.createInterstitialAd("inter-unit", "cfg-1");
        pass(Duration.ofSeconds(1));
        ShadowLog.clear();

        // A finishing activity makes the MAX stub call onAdDisplayFailed, so no revenue callback
        // runs and Firebase gets no event.
        activity.finish();
        inters.showInterstitial("menu");
        pass(Duration.ofSeconds(1));
        assertEquals(List.of("InterstitialAdNotReady", "InterstitialAdFailedToDisplay", "InterstitialAdReady"), messages());
        assertEquals(List.of(), events());
    }
}
