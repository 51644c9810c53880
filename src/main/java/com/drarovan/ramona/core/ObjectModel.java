package com.drarovan.ramona.core;

/**
 * A model object as a value node sees it: the object a node reads its current value from.
 */
public interface ObjectModel
{
}
