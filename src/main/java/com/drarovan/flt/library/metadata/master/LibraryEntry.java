package com.drarovan.flt.library.metadata.master;

import java.io.File;
import java.util.UUID;

/**
 * A library the user added: its id, name and kind, and the folder it lives in.
 */
public class LibraryEntry {

    private final UUID id;
    private final String name;
    private final String kind;
    private final File file;

    public LibraryEntry(UUID id, String name, String kind, File file) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.file = file;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public File getFile() {
        return file;
    }
}
