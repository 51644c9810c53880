package com.drarovan.ramona.serial;

/**
 * The source a model object reads its stored state from while a document is loaded. The document
 * reader hands it to each object's read and readFrom methods, which pass it on to their
 * superclasses.
 */
public interface ObjectReader {
}
