package com.drarovan.ramona.core;

/**
 * A reference to the handle of an object, as a handle provider gives it out.
 */
public interface HandleRef
{
}
