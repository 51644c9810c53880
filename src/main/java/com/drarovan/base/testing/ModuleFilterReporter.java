/*
 * Splits error reports by their source. Reports from the two test-framework sources go to the
 * wrapped reporter and return its answer. Every other report is recorded as an assertion on the
 * test runner and returns false. The source must be non-null, since equals is called on it.
 */
package com.drarovan.base.testing;

import unnamed.ErrorReporter;
import unnamed.LogLevel;

class ModuleFilterReporter extends ErrorReporter {
    final ErrorReporter delegate;
    final TestRunner fallback;

    ModuleFilterReporter(TestRunner fallback, ErrorReporter delegate) {
        this.fallback = fallback;
        this.delegate = delegate;
    }

    @Override
    public boolean report(
            String module,
            String src,
            LogLevel severity,
            String msg,
            StackTraceElement[] stackTrace) {
        if (src.equals("base-test-framework") || src.equals("base-test-protocol")) {
            return delegate.report(module, src, severity, msg, stackTrace);
        } else {
            fallback.recordAssertion(module, src, severity, msg, stackTrace);
            return false;
        }
    }
}
