package com.drarovan.ramona.core;

/** The reference base kind, named by the accessors that return it; it has no members of its own. */
public class ReferenceBase
{
}
