package com.drarovan.ramona.core;

/**
 * A list of objects of the core model.
 */
public interface CoreList {
}
