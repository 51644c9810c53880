package com.drarovan.ramona.core;

/**
 * The object a container of values belongs to, as the container reports it.
 */
public interface ValueOwner
{
}
