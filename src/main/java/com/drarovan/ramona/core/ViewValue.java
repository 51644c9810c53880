package com.drarovan.ramona.core;

/**
 * The value a view shows. It adds no members of its own.
 */
public interface ViewValue {
}
