package com.drarovan.ramona.serial;

/**
 * What an object being read from a document reads within.
 */
public interface ReadContext {
}
