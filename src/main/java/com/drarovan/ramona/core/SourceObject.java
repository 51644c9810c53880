package com.drarovan.ramona.core;

/**
 * An object that is the source of another.
 */
public interface SourceObject
{
}
