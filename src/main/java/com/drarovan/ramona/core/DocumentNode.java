package com.drarovan.ramona.core;

/**
 * A node of a loaded document that values are bridged to by property id.
 */
public interface DocumentNode extends unnamed.DocumentNode
{
}
