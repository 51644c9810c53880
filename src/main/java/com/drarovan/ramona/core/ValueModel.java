package com.drarovan.ramona.core;

/**
 * A value of the model that controls such as sliders and fields are bound to. It adds no members
 * of its own.
 */
public interface ValueModel {
}
