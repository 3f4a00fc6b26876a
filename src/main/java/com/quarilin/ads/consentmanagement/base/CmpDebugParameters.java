package com.quarilin.ads.consentmanagement.base;

/**
 * Debug settings handed to CmpPresenter.setDebugParameters.
 */
public class CmpDebugParameters {
}
