package com.drarovan.ramona.serial;

/**
 * Where the stored state of a model object is read from: a document being read.
 */
public interface SerialInput {
}
