package com.drarovan.ramona.core;

/**
 * A resource that a resource holder keeps: a file or data of a package or library.
 */
public interface Resource
{
}
