package com.drarovan.ramona.core;

/** An atom of the model: a single object that a type descriptor creates and casts to. */
public interface Atom
{
}
