/*
 * Returns true when the condition holds; otherwise it reports the failure through the "prefs"
 * checker at major level and returns what that check returns.
 */
package com.drarovan.flt.prefs;

import unnamed.FeatureFlags;
import unnamed.LogLevel;

/**
 * Assertion helper for the preferences.
 */
public final class PrefsAssert {
    private static final FeatureFlags CHECKER = FeatureFlags.of("prefs");

    private PrefsAssert() {
    }

    public static boolean verify(final boolean expr) {
        return expr ? true : CHECKER.check("dev-a", LogLevel.MAJOR, expr, "");
    }
}
