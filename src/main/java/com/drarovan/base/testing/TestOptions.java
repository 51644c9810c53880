/*
 * Runtime-visible marker for test methods, carrying an expected-failure flag and a tolerance, both
 * off by default.
 */
package com.drarovan.base.testing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TestOptions {
    boolean expectFailure() default false;
    double tolerance() default 0.0;
}
