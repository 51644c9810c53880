package com.drarovan.ramona.core;

/**
 * An object of a document, as the widgets that edit it hold on to it.
 */
public interface DocumentObject
{
}
