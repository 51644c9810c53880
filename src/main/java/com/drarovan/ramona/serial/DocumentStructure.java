package com.drarovan.ramona.serial;

import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.file.AbstractSerialFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;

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

    /**
     * Reads a structure stored in this format and checks that its root object is of this structure's root
     * class; the structure it is of is returned.
     */
    public Object decode(final byte[] bytes) throws IOException, SerializationException {
        try (Document2 document = this.format.readDocument(new ByteArrayInputStream(bytes), null)) {
            final NameToken root = document.readName();
            if (root == null || !matches(root)) {
                throw new InvalidDocumentException("Not a " + this.rootClass.getLabel() + " structure: " + root);
            }
            return this;
        }
    }

    private boolean matches(final NameToken root) {
        return (root.getId() != 0 && root.getId() == this.rootClass.getId())
            || this.rootClass.getName().equals(root.getName());
    }
}
