package com.drarovan.ramona.core;

/**
 * A constant that an atom stores as the value of one of its enum fields.
 */
public interface ParamValue
{
}
