package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRegistry;

/**
 * The application as the test framework drives it.
 */
public interface TestableApplication {

    TestRegistry createTestRegistry();

    void attachTestNode(final TestNode widget);

    void detachTestNode(final TestNode widget);
}
