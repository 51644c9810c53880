package com.drarovan.ramona.serial;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.binary.BinarySerializer;

import java.io.IOException;
import java.io.OutputStream;

import unnamed.CacheFile;
import unnamed.ModuleRegistry;

/**
 * The binary format in which compiled programs of a project's module registry are cached. Reading
 * goes through the registry (ModuleRegistry.read with this converter); write stores a root object
 * under its class name.
 */
public class GigSerializer extends BinarySerializer {

    public GigSerializer(final ModuleRegistry project) {
        this.project = project;
    }

    public ModuleRegistry getProject() {
        return project;
    }

    /** Writes the root object to the file, replacing what it held. */
    public void write(final RootObject root, final CacheFile file) throws IOException {
        try (OutputStream stream = file.openOutputStream()) {
            final DocumentWriter writer = createWriter(stream);
            writer.begin(new NameToken(root.getObject().getClass().getName()));
            writer.end();
            writer.finish();
            writer.close();
        }
    }

    private final ModuleRegistry project;
}
