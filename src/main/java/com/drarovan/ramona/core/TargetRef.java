package com.drarovan.ramona.core;

/**
 * A reference to the target of an expression or binding (a track or a track group...).
 */
public interface TargetRef {
}
