package com.drarovan.ramona.core;

/**
 * The guard over the objects of one processor host that an edit locks while it runs.
 */
public interface Lookup extends TransactionGuard
{
}
