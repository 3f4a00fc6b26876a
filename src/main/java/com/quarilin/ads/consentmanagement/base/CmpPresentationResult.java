/*
 * Results of CmpPresenter.presentIfRequired: SUCCESS or NOT_REQUIRED. The entries list is cached
 * once from values().
 */
package com.quarilin.ads.consentmanagement.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CmpPresentationResult {
    SUCCESS,
    NOT_REQUIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
