package com.drarovan.flt.document.file;

/**
 * A document file service that the studio application's subclass provides.
 */
public interface mtX {
}
