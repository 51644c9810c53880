package com.drarovan.flt.document.core.iface;

/**
 * What an automation lane or a focused display shows: a parameter or a channel target.
 */
public interface ParameterTarget
{
}
