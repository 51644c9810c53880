/*
 * Four trigger points: none, on open, on write and on close.
 */
package com.drarovan.flt.app.testing.tests;

enum WriteTrigger {
    NONE,
    ON_OPEN,
    ON_WRITE,
    ON_CLOSE
}
