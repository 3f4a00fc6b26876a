package com.quarilin.ads.base.consentmanagement

import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult

/**
 * Defaults to the wrapper held by CmpWrapperProvider.
 */
class ConsentManager(
    private val cmpWrapper: CmpWrapper = CmpWrapperProvider.wrapper,
) {
    // If no Activity can be resolved, no consent form is presented and NOT_REQUIRED is returned
    suspend fun presentConsentFormIfRequired(context: Context): CmpPresentationResult =
        cmpWrapper.requestCmpConsentIfRequired(context)

    /**
     * Creates the presenter if needed, so this can throw CmpDependencyNotFoundException.
     */
    suspend fun resetConsentStatus(context: Context) = cmpWrapper.reset(context)

    suspend fun setDebugParameters(parameters: CmpDebugParameters) = cmpWrapper.setDebugParameters(parameters)
}
