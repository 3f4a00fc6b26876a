/*
 * Checks that CmpPresenterCreator builds a presenter from a class name only when that class loads
 * and is a CmpPresenter. Otherwise it returns null, and each successful call yields a new
 * instance.
 */
package com.quarilin.ads.base.consentmanagement;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.quarilin.ads.consentmanagement.base.CmpDebugParameters;
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult;
import com.quarilin.ads.consentmanagement.base.CmpPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;

public class CmpPresenterCreatorTest {
    /** The presenter adapter that an app hands in by name. */
    public static class PresenterAdapter implements CmpPresenter {
        @Override
        public Object prepareConsentInfo(Activity activity, Continuation<? super Unit> continuation) {
            // A Kotlin suspend function seen from Java returns either its result or a suspension
            // marker. Returning Unit.INSTANCE completes the call at once, without suspending.
            return Unit.INSTANCE;
        }

        @Override
        public Object presentIfRequired(Activity activity, Continuation<? super CmpPresentationResult> continuation) {
            // Returning the result directly lets a caller awaiting presentation resume
            // immediately.
            return CmpPresentationResult.NOT_REQUIRED;
        }

        @Override
        public void reset(Context context) {
        }

        @Override
        public Object setDebugParameters(CmpDebugParameters parameters, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }

    @Test
    public void createsOnlyPresentersThatArePresent() {
        CmpPresenterCreator creator = new CmpPresenterCreator();
        // A class name that cannot be loaded gives null, not an exception.
        assertNull(creator.createCmpPresenter("com.example.consent.MissingPresenter"));
        // String loads but is no CmpPresenter, so it is refused as well.
        assertNull(creator.createCmpPresenter(String.class.getName()));

        CmpPresenter presenter = creator.createCmpPresenter(PresenterAdapter.class.getName());
        assertTrue(presenter instanceof PresenterAdapter);
        // Two calls give two distinct objects, so the creator does not hand back a shared
        // presenter.
        assertNotSame(presenter, creator.createCmpPresenter(PresenterAdapter.class.getName()));
    }
}
