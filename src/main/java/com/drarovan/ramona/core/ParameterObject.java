package com.drarovan.ramona.core;

/**
 * An object of the model that is a parameter; callers test for the kinds of value it holds.
 */
public interface ParameterObject {
}
