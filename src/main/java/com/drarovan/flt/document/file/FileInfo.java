package com.drarovan.flt.document.file;

/**
 * What is known about the file a document was loaded from.
 */
public interface FileInfo {
}
