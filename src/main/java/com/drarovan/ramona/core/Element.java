package com.drarovan.ramona.core;

/**
 * A part of a document that others can own or hold.
 */
public interface Element {
}
