package com.drarovan.ramona.core;

/**
 * A list of parameter sources.
 */
public interface ParamSourceList
{
}
