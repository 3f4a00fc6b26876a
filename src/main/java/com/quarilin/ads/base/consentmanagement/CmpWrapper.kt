/*
 * Routes consent presentation, consent reset and debug settings to one lazily created
 * CmpPresenter, which the presenter field shares across the three public methods. Before
 * presenting, requestCmpConsentIfRequired runs the cleaner on the app's default preferences file.
 * If the factory yields no presenter, CmpDependencyNotFoundException is thrown.
 */
package com.quarilin.ads.base.consentmanagement

import F3.f0_2
import android.app.Activity
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import kotlinx.coroutines.withContext
import yads.vc3
import yads.y1_2

class CmpWrapper(
    private val cmpPresenterFactory: CmpPresenterFactory = CmpPresenterFactory(),
    private val cmpCleaner: CmpCleanerImpl = CmpCleanerImpl(),
) {
    /**
     * Set on the first non-null factory result and reused afterwards; while it is null, each call
     * asks the factory again.
     */
    private var presenter: CmpPresenter? = null

    private fun resolveActivity(context: Context? = null): Activity? {
        // A context that is an Activity wins; otherwise y1_2.a() supplies one.
        return context as? Activity ?: y1_2.a()
    }

    private fun initializePresenter(): CmpPresenter =
        cmpPresenterFactory.makePresenter() ?: throw CmpDependencyNotFoundException()

    suspend fun requestCmpConsentIfRequired(context: Context): CmpPresentationResult {
        val applicationContext = context.applicationContext
        // Example: package "com.example.app" gives "com.example.app_preferences".
        val fileName = applicationContext.packageName + DEFAULT_PREFERENCES_POSTFIX
        // Clean up stored consent data from the app's default preferences off the main thread
        withContext(f0_2.b()) {
            cmpCleaner.cleanUpIfNeeded(vc3.a(applicationContext, fileName))
        }

        return withContext(f0_2.c().n0()) {
            // Returning early here means a missing presenter dependency does not throw on this
            // path.
            val activity = resolveActivity(context) ?: return@withContext CmpPresentationResult.NOT_REQUIRED
            (presenter ?: initializePresenter().also { presenter = it })
                .presentIfRequired(activity)
        }
    }

    suspend fun reset(context: Context) {
        withContext(f0_2.c().n0()) {
            (presenter ?: initializePresenter().also { presenter = it })
                .reset(context.applicationContext)
        }
    }

    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        withContext(f0_2.c().n0()) {
            (presenter ?: initializePresenter().also { presenter = it })
                .setDebugParameters(parameters)
        }
    }

    companion object {
        private const val DEFAULT_PREFERENCES_POSTFIX = "_preferences"
    }
}
