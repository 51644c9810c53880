package com.drarovan.ramona.core;

/**
 * An object that a type descriptor makes and copies.
 */
public interface TypedObject {
}
