package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import unnamed.Assertions;

/**
 * Shows a local file in the system's file manager when run: the file itself where the desktop
 * can point at files, or else the folder that holds it.
 */
final class OpenFileTask implements Runnable {
    final NoteTimelineEditor owner;
    final LocalFileLocation location;

    OpenFileTask(NoteTimelineEditor owner, LocalFileLocation location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void run() {
        final File file = this.location.getFile();
        if (!Desktop.isDesktopSupported()) {
            return;
        }
        final Desktop desktop = Desktop.getDesktop();
        try {
            if (desktop.isSupported(Desktop.Action.BROWSE_FILE_DIR)) {
                desktop.browseFileDirectory(file);
            } else if (desktop.isSupported(Desktop.Action.OPEN)) {
                desktop.open(file.isDirectory() ? file : file.getParentFile());
            }
        } catch (IOException e) {
            Assertions.log.error("Could not show " + file, e);
        }
    }
}
