/*
 * Eager registry instance whose private constructor registers the protocol module into itself
 * during class initialization; getInstance returns that instance.
 */
package com.drarovan.ramona.protocol;

import unnamed.ModuleRegistry;

public class ProtocolExtension extends ModuleRegistry {
	private ProtocolExtension() {
		RamonaProtocolModule.register(this);
	}

	private static final ProtocolExtension INSTANCE = new ProtocolExtension();
	public static void validateRelationships () {}

	public static ProtocolExtension getInstance() {
		return INSTANCE;
	}
}
