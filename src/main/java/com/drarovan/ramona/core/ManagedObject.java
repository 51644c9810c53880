package com.drarovan.ramona.core;

/** The managed object kind, named by the accessors that return it; it has no members of its own. */
public interface ManagedObject
{
}
