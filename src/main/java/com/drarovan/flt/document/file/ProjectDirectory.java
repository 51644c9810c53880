package com.drarovan.flt.document.file;

import java.io.File;

/**
 * The folder a project lives in. Automatic backups of the project are kept in its "auto-backups"
 * subfolder; a backup belongs to the project folder above it, and is saved under the project's
 * name, which is the folder's name.
 */
public final class ProjectDirectory {

    public static final String AUTO_BACKUPS_FOLDER = "auto-backups";

    private final File root;

    private ProjectDirectory(File root) {
        this.root = root;
    }

    /** The project folder of the file, or null when the file is in no folder. */
    public static ProjectDirectory forFile(File file) {
        File folder = file.getAbsoluteFile().getParentFile();
        if (folder != null && isInAutoBackupsFolder(file)) {
            folder = folder.getParentFile();
        }
        return folder != null ? new ProjectDirectory(folder) : null;
    }

    public static boolean isInAutoBackupsFolder(File file) {
        final File folder = file.getAbsoluteFile().getParentFile();
        return folder != null && folder.getName().equals(AUTO_BACKUPS_FOLDER);
    }

    public File getRoot() {
        return root;
    }

    /**
     * The name a file of this folder must be saved under instead of its own, or null when it has
     * none: an automatic backup is saved under the project's name.
     */
    public FileNameHolder lookupFileName(File file) {
        return isInAutoBackupsFolder(file) ? new FileNameHolder(root.getName()) : null;
    }
}
