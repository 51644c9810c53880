package com.drarovan.ramona.core;

/** The data context kind, named by the accessors that return it; it has no members of its own. */
public interface DataContext
{
}
