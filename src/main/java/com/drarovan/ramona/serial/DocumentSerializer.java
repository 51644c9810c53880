package com.drarovan.ramona.serial;

import unnamed.DocumentRewriter;

/**
 * The writing or reading of a document as the objects serialized with it see it: the part of the
 * document that holds the object being written or read.
 */
public interface DocumentSerializer {
    DocumentRewriter getObject();
}
