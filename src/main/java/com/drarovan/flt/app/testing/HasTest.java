/*
 * Gives access to the studio test that an object belongs to.
 */
package com.drarovan.flt.app.testing;

public interface HasTest {

    DrarovanStudioTest getTest();

}
