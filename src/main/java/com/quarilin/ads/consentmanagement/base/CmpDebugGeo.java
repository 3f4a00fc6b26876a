/*
 * Three debug geography values, with Kotlin EnumEntries built once from values().
 */
package com.quarilin.ads.consentmanagement.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CmpDebugGeo {
    EEA,
    US,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
