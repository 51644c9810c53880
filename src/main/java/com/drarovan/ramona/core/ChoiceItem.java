package com.drarovan.ramona.core;

/**
 * A constant that a popup chooser offers as one of its items.
 */
public interface ChoiceItem
{
}
