/*
 * Runs the rewarded plug-in MAXRVs through the same Unity host and checks the messages Unity
 * receives and the single Firebase impression.
 */
package com.gardano;

import static com.gardano.UnityHost.messages;
import static com.gardano.UnityHost.pass;
import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MAXRVsTest {
    private final MAXRVs rewarded = new MAXRVs();

    @Before
    public void setUp() {
        UnityHost.start();
    }

    @Test
    public void loadsShowsGrantsRewardAndReloads() {
        UnityHost.undoPrebidSetup();
        rewarded.createRewardedAd("rv-unit", "cfg-2");
        pass(Duration.ofSeconds(1));
        assertEquals(List.of("RewardedAdReady"), messages());

        ShadowLog.clear();
        rewarded.showRewardedAd("shop");
        pass(Duration.ofSeconds(1));
        // The stub grants the reward between display and hide, so RewardGranted must come before
        // Hidden. Ready comes from the reload.
        assertEquals(List.of("RewardedAdNotReady", "RewardGranted", "RewardedAdHidden", "RewardedAdReady"), messages());
        UnityHost.assertOneImpression("ad_format=REWARDED", "ad_unit_name=rv-unit", "ad_placement=shop");
    }

    @Test
    public void failedLoadReportsBothAndRetriesTwoSecondsLater() {
        // With an empty ad unit id, a failed load reports both NotReady and FailedToLoad.
        rewarded.createRewardedAd("", "cfg-2");
        UnityHost.runUntil("RewardedAdFailedToLoad");
        assertEquals(List.of("RewardedAdNotReady", "RewardedAdFailedToLoad"), messages());

        ShadowLog.clear();
        rewarded.showRewardedAd("shop");
        // Showing without an ad sends nothing. The retried load reports at exactly two seconds.
        pass(Duration.ofMillis(1999));
        assertEquals(List.of(), messages());
        pass(Duration.ofMillis(1));
        assertEquals(List.of("RewardedAdNotReady", "RewardedAdFailedToLoad"), messages());
    }
}
