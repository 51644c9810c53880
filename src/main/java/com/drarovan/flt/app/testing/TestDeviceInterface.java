package com.drarovan.flt.app.testing;

/**
 * A test object that holds a device chain.
 */
public interface TestDeviceInterface {

    TestDeviceChain getDeviceChain();
}
