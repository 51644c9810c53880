package com.drarovan.flt.document.file;

import com.drarovan.flt.packaging.core.PackageWriter;

/**
 * A project file that items are written into when they are released: the package it writes.
 */
public interface ProjectFile {

    PackageWriter getPackage();
}
