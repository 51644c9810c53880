package com.drarovan.flt.app;

import com.drarovan.base.io.WriteException;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.ramona.serial.DocumentWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.AbstractDocumentView;
import unnamed.Assert;
import unnamed.DocumentRewriter;
import unnamed.Project;
import unnamed.UiDispatcher;

/**
 * Saves the project of a document view into a file in the program's document format. The project
 * is taken as a document when the save starts (the project is idle then) and stays busy until the
 * file is written; the bytes are written on a thread of their own. A save that worked makes the
 * file the project's own and clears its modified state; the listener is told whether it worked.
 */
final class ProjectExporter {

    private final AbstractDocumentView view;
    private final File file;
    private final boolean keepOutOfRecents;
    private final Brush listener;

    /**
     * @param keepOutOfRecents true when the saved project is not put into the recent documents
     * @param playSound the save's completion sound; there is none to play here
     * @param listener told whether the save worked, or null
     */
    ProjectExporter(final AbstractDocumentView view, final File file, final boolean keepOutOfRecents,
            final boolean playSound, final Brush listener) {
        this.view = view;
        this.file = file;
        this.keepOutOfRecents = keepOutOfRecents;
        this.listener = listener;
    }

    /** Takes the project as a document now and writes it to the file on a thread of its own. */
    void start() {
        final Project project = view.getProject();
        final Runnable endJob = project.beginJob();
        final DocumentRewriter document;
        final Map metaData;
        try {
            project.saveProjectState();
            metaData = plainValues((Map) project.getMetadata());
            document = toDocument(project);
        }
        catch (final RuntimeException e) {
            finish(project, endJob, e);
            return;
        }
        final Thread thread = new Thread(() -> {
            Exception failure = null;
            try {
                write(document, metaData);
            }
            catch (final IOException | RuntimeException e) {
                failure = e;
            }
            final Exception error = failure;
            UiDispatcher.invokeLater(() -> finish(project, endJob, error));
        }, "Save project");
        thread.setDaemon(true);
        thread.start();
    }

    /** Writes the document into a file beside the target first, so a failed write leaves the old file as it was. */
    private void write(final DocumentRewriter document, final Map metaData) throws IOException {
        final File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create folder " + dir);
        }
        final File part = new File(dir, file.getName() + ".part");
        try (OutputStream stream = new FileOutputStream(part)) {
            FloatFileFormat.getInstance().write(document, stream, metaData);
        }
        catch (final IOException | RuntimeException e) {
            part.delete();
            throw e;
        }
        if (file.exists() && !file.delete()) {
            part.delete();
            throw new IOException("Could not replace " + file);
        }
        if (!part.renameTo(file)) {
            throw new IOException("Could not replace " + file + "; the new contents are kept in " + part);
        }
    }

    /**
     * Back on the UI thread: the project is no longer busy, takes the file as its own when the write
     * worked, and the listener is told.
     */
    private void finish(final Project project, final Runnable endJob, final Exception error) {
        endJob.run();
        // The tasks that waited for the project to be idle run now.
        project.flush();
        final boolean saved = error == null;
        if (saved) {
            project.setFilePath(file.getPath());
            project.setTemporary(false);
            project.clearModified();
            if (!keepOutOfRecents && !project.isInternal()) {
                FloatMainApplication.getInstance5().getPreferences().addRecentDocument(project);
            }
        }
        else {
            Assert.log.logException(error);
            project.showError("Could not save " + file + ": " + error.getMessage());
        }
        if (listener != null) {
            listener.documentSaveCompleted(saved);
        }
    }

    /** The metadata values a document header holds (plain values); others are left out. */
    private static Map plainValues(final Map metaData) {
        final Map result = new HashMap();
        for (final Object entry : metaData.entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            final Object value = e.getValue();
            if (e.getKey() instanceof String && (value instanceof String || value instanceof Number
                    || value instanceof Boolean)) {
                result.put(e.getKey(), value);
            }
        }
        return result;
    }

    /** The project as a document object: each object writes itself (Group.write). */
    private static DocumentRewriter toDocument(final Project project) {
        try {
            return new DocumentWriter().writeObject(project);
        }
        catch (final WriteException e) {
            throw new IllegalStateException("Could not write " + project, e);
        }
    }
}
