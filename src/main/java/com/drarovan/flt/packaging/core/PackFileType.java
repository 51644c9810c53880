package com.drarovan.flt.packaging.core;

import unnamed.FileType2;

/**
 * The file types of packs: files that, pasted or opened, install the package they hold.
 */
public abstract class PackFileType extends FileType2 {

    protected PackFileType() {
    }
}
