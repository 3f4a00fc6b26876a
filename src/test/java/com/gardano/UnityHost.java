package com.gardano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.prebid.mobile.PrebidMobile;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part in the plug-in tests and reads what Unity and Firebase received. */
final class UnityHost {
    private UnityHost() {
    }

    /** Makes Unity's player activity. */
    static Activity start() {
        ShadowLog.clear();
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        return UnityPlayer.currentActivity;
    }

    /** Leaves Prebid not set up, as at a game's first start; an earlier test may have set it up. */
    static void undoPrebidSetup() {
        PrebidMobile.setPrebidServerAccountId("");
        PrebidMobile.initializeSdk(UnityPlayer.currentActivity, status -> { });
        pass(Duration.ZERO);
        ShadowLog.clear();
    }

    /** The methods called on NativeCallsReceiver, in order. */
    static List<String> messages() {
        return ShadowLog.getLogsForTag("Unity").stream()
                .map(item -> item.msg.replace("NativeCallsReceiver.", "").replace("()", ""))
                .collect(Collectors.toList());
    }

    static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Checks that Firebase got one ad_impression event holding each parameter given as key=value. */
    static void assertOneImpression(String... parameters) {
        assertEquals(1, events().size());
        String event = events().get(0);
        assertTrue(event, event.startsWith("ad_impression "));
        for (String parameter : parameters) {
            assertTrue(event, event.contains(" " + parameter));
        }
    }

    /** Lets time pass between Unity's frames, running what falls due. */
    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper's tasks one by one until Unity has received the message. */
    static void runUntil(String message) {
        for (int task = 0; task < 100 && !messages().contains(message); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
