package com.drarovan.flt.library.metadata.master;
/**
 * The metadata read from a file of the library, such as a plug-in's.
 */
public interface Metadata extends unnamed.Metadata {
}
