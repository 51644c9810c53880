package com.drarovan.ramona.core;

/**
 * The selected items of a view of note items.
 */
public interface Selection
{
}
