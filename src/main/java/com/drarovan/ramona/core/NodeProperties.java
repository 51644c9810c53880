package com.drarovan.ramona.core;

/**
 * The named properties of a model node, each a string, such as the editor type a parameter asks
 * for.
 */
public interface NodeProperties
{
	/** The value of the property under the key, or null when the node has none. */
	String getString(String key);
}
