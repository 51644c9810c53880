package com.drarovan.ramona.core;

/**
 * The value of an object property: an object that a type keeps for one of its instances.
 */
public interface ObjectValue
{
}
