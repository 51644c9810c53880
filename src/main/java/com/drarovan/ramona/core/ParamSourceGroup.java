package com.drarovan.ramona.core;

/**
 * A group of parameter sources.
 */
public interface ParamSourceGroup
{
}
