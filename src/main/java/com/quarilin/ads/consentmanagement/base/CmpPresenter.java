/*
 * Contract for consent-management presenters built by CmpPresenterCreator. Three methods are
 * Kotlin suspend functions seen from Java: each takes a Continuation and returns Object, either
 * the result or the coroutine suspension marker. reset is synchronous and takes a Context.
 */
package com.quarilin.ads.consentmanagement.base;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CmpPresenter {
    Object prepareConsentInfo(Activity activity, Continuation<? super Unit> continuation);

    Object presentIfRequired(Activity activity, Continuation<? super CmpPresentationResult> continuation);

    void reset(Context context);

    Object setDebugParameters(CmpDebugParameters cmpDebugParameters, Continuation<? super Unit> continuation);
}
