package com.drarovan.ramona.core;

/** The atom instance kind, named by the accessors that return it; it has no members of its own. */
public interface AtomInstance
{
}
