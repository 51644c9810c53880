package com.drarovan.ramona.core;

/**
 * The object that a boolean property holder acts on.
 */
public interface TargetObject
{
}
