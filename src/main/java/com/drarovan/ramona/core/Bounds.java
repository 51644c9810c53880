package com.drarovan.ramona.core;

/**
 * The range a value can take, or an extent on a timeline.
 */
public interface Bounds {
}
