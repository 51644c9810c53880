package com.drarovan.ramona.core;

/**
 * Controls a document for a session: the object a session hands its document's changes to.
 */
public interface Controller {
}
