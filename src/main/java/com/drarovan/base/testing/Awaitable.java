/*
 * Bounded wait for a result; TestNode.waitForCompletion calls await with millisecond budgets.
 */
package com.drarovan.base.testing;

import unnamed.WaitTimeoutException;

public interface Awaitable
{
    Object await(long timeoutMs) throws InterruptedException, WaitTimeoutException;
}
