package com.drarovan.ramona.core;

/**
 * A constant that a chooser offers as one of its items.
 */
public interface Choice
{
}
