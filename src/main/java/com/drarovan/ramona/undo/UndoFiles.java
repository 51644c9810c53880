package com.drarovan.ramona.undo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The files in a document's undo directory: a "version" file naming the build that wrote it, and
 * the journal of the changes.
 */
public final class UndoFiles {

    private UndoFiles() {
    }

    public static File getVersionFile(File directory) {
        return new File(directory, "version");
    }

    public static File getJournalFile(File directory) {
        return new File(directory, "journal");
    }

    /** Checks that the directory was written by the given build, so its journal can be replayed. */
    public static void verify(File directory, String revision) throws CouldNotRecoverDocumentException {
        final File versionFile = getVersionFile(directory);
        try {
            final String written = new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8).trim();
            if (!written.equals(revision)) {
                throw new CouldNotRecoverDocumentException("Undo files in " + directory + " were written by build " + written);
            }
        } catch (IOException e) {
            throw new CouldNotRecoverDocumentException("Could not read " + versionFile, e);
        }
    }
}
