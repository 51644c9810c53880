package com.drarovan.ramona.core;

/**
 * A source of parameters.
 */
public interface ParamSource
{
}
