package com.drarovan.ramona.serial;

import com.drarovan.base.serial.file.AbstractSerialFile;

import unnamed.ModuleClass;

/**
 * A kind of structure file: the serial file format it is stored in and the module class of its
 * root object.
 */
public class DocumentStructure {
    private final AbstractSerialFile format;
    private final ModuleClass rootClass;

    protected DocumentStructure(final AbstractSerialFile format, final ModuleClass rootClass) {
        this.format = format;
        this.rootClass = rootClass;
    }

    public AbstractSerialFile getFormat() {
        return this.format;
    }

    public ModuleClass getRootClass() {
        return this.rootClass;
    }
}
