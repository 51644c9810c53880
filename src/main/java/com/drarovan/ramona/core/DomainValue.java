package com.drarovan.ramona.core;

/**
 * A constant of a value domain, such as the scale a parameter is shown on.
 */
public interface DomainValue
{
}
