package com.drarovan.ramona.core;

/**
 * The context a session source lays its content out in. It adds no members of its own.
 */
public interface LayoutContext {
}
