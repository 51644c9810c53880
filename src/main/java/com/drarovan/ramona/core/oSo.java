package com.drarovan.ramona.core;

import unnamed.ProjectBase2;

/**
 * The invariant check of the application's content manager, which the application runs with its
 * own invariant check.
 */
public final class oSo
{
    private oSo()
    {
    }

    /** Checks the manager's invariants; fails with InvariantFailedException when one is broken. */
    public static void BoG(final ProjectBase2 manager) throws InvariantFailedException
    {
        if (manager != null)
            manager.checkInvariants();
    }
}
