/*
 * Checks three ways ShowLimiter.canShow can refuse: slot rules weighed against the request, a show
 * count capped at sixteen, and a lock taken by tryAcquire. JUnit builds a new instance for each
 * test method, so each test starts with a fresh limiter.
 */
package com.bytedance.sdk.openadsdk.agm.limit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.display.model.AdRequest;
import com.bytedance.sdk.openadsdk.display.model.SlotConfig;

import org.junit.Test;

public class ShowLimiterTest {
    private final ShowLimiter limiter = new ShowLimiter();
    private final SlotConfig banner = new SlotConfig("banner", null);

    @Test
    public void slotRules() {
        // A null slot is refused, even with a null request.
        assertFalse(limiter.canShow(null, null));

        // With a preload request, page, topbar and dialog slots are refused, while a banner slot
        // or an untyped slot passes.
        AdRequest preload = new AdRequest(true, "home");
        assertFalse(limiter.canShow(new SlotConfig("page", "home"), preload));
        assertFalse(limiter.canShow(new SlotConfig("topbar", "home"), preload));
        assertFalse(limiter.canShow(new SlotConfig("dialog", "home"), preload));
        assertTrue(limiter.canShow(new SlotConfig("banner", "home"), preload));
        assertTrue(limiter.canShow(new SlotConfig(null, "home"), preload));

        // For a non-preload request, a page slot with a page key shows only for a request naming
        // that page. A slot without a key, or a slot of another type, ignores the request's page.
        SlotConfig homePage = new SlotConfig("page", "home");
        assertTrue(limiter.canShow(homePage, new AdRequest(false, "home")));
        assertFalse(limiter.canShow(homePage, new AdRequest(false, "shop")));
        assertFalse(limiter.canShow(homePage, new AdRequest(false, null)));
        assertTrue(limiter.canShow(new SlotConfig("page", null), new AdRequest(false, "shop")));
        assertTrue(limiter.canShow(new SlotConfig("banner", "home"), new AdRequest(false, "shop")));
    }

    @Test
    public void countCapsAtSixteenAndReleaseStopsAtZero() {
        // Release at zero must not go below zero. At minus one, the sixteen increments would only
        // reach fifteen, and the refusal below would not happen.
        limiter.release();
        for (int shown = 0; shown < 15; shown++) {
            limiter.increment();
        }
        // After fifteen increments a show is still allowed. The sixteenth blocks it, and one
        // release brings the count back to fifteen.
        assertTrue(limiter.canShow(banner, null));
        limiter.increment();
        assertFalse(limiter.canShow(banner, null));
        limiter.release();
        assertTrue(limiter.canShow(banner, null));
    }

    @Test
    public void lockIsNotReentrantUntilReset() {
        // While the lock is held, canShow refuses and a second tryAcquire fails. Only reset frees
        // it.
        assertTrue(limiter.tryAcquire());
        assertFalse(limiter.canShow(banner, null));
        assertFalse(limiter.tryAcquire());
        limiter.reset();
        assertTrue(limiter.canShow(banner, null));
        assertTrue(limiter.tryAcquire());
    }
}
