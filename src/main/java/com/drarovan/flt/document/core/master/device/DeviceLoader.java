package com.drarovan.flt.document.core.master.device;

import java.util.List;

import com.drarovan.flt.document.file.ProjectFile;

/**
 * Releases loaded items into a project file in a session: each pending item is handed the writer
 * of the project's package, and when the release has run, the session ends once no release is
 * left.
 */
class DeviceLoader {

    /** The release session in progress, or null when there is none. */
    Object session;
    private int pendingReleases;

    /** Starts a release session of the given items; the release runs as a task. */
    void beginRelease(final Object session) {
        this.session = session;
        pendingReleases++;
    }

    /** Hands the items the writer of the project file's package. */
    private void release(final List items, final ProjectFile owner) {
        for (final PendingItem item : (List<PendingItem>) items) {
            item.handle.setWriter(owner.getPackage());
        }
    }

    /** Ends the session once every release of it has finished. */
    private void finishRelease() {
        if (--pendingReleases <= 0) {
            pendingReleases = 0;
            session = null;
        }
    }

    static void access$1800(final DeviceLoader loader, final List items, final ProjectFile owner) {
        loader.release(items, owner);
    }

    static void access$1900(final DeviceLoader loader) {
        loader.finishRelease();
    }
}
