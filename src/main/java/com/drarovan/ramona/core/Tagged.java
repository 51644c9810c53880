package com.drarovan.ramona.core;

/**
 * Something that reports when it is ready for use.
 */
public interface Tagged
{
    boolean isReady();
}
