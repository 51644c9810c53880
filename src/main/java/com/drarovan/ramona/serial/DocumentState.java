package com.drarovan.ramona.serial;

/**
 * The state of a document that controls and proxies load and publish.
 */
public interface DocumentState {
}
