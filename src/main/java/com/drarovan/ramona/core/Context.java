package com.drarovan.ramona.core;

/**
 * An object whose property values a type reads and writes by property id.
 */
public interface Context extends Context2
{
}
