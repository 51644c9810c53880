package com.drarovan.ramona.core;

/**
 * The context a drag makes its changes in: the guard that takes the locks of the edit before it
 * starts and lets go of them when it ends.
 */
public interface ChangeContext extends TransactionGuard {
}
