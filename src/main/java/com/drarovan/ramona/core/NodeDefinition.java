package com.drarovan.ramona.core;

/**
 * The definition that a listed node is made from.
 */
public interface NodeDefinition
{
}
