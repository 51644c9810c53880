package com.drarovan.flt.app.testing;

/**
 * Marks an application that the in-app tests may hook into.
 */
public interface TestHooks {
}
