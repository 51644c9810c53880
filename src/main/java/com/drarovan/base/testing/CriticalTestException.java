/*
 * Unchecked exception that carries a test and the check that failed in it; the assertions require
 * both and require that the check is critical. The message names the test through its toString,
 * which is its test name.
 */
package com.drarovan.base.testing;

import unnamed.TestMessage;
import unnamed.TestingAssertions;

class CriticalTestException extends RuntimeException
{
    public CriticalTestException(final TestNode test, final TestMessage result)
    {
        super("Critical test check failed in test " + test);
        assert TestingAssertions.checkTesting(test != null);
        assert TestingAssertions.checkTesting(result != null);
        assert TestingAssertions.checkTesting(result.isCritical());
        mFailedTest = test;
        mFailedCheck = result;
    }

    public TestNode getFailedTest()
    {
        return mFailedTest;
    }

    private final TestNode mFailedTest;

    private final TestMessage mFailedCheck;
}
