package com.drarovan.ramona.core;

/**
 * TODO
 */
public interface NodeListener {
}
