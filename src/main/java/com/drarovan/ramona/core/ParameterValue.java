package com.drarovan.ramona.core;

/**
 * A constant that a parameter takes as its value.
 */
public interface ParameterValue
{
}
