package com.drarovan.ramona.serial;

import unnamed.DocumentRewriter;

/**
 * The reading of a document as the objects read from it see it: the part of the document that
 * holds the object being read. {@link DocumentReader} is the reading of one document.
 */
public interface SerializationContext {

    DocumentRewriter getObject();
}
