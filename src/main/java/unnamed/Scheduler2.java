package unnamed;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The application's background timer, the files pulled out of archives, the clips made for
 * files on disk, and the list of open documents that files and tracks are inserted into. Texts
 * are looked up through the application's localization.
 */
public final class Scheduler2 {

    private static final Scheduler2 INSTANCE = new Scheduler2();
    private static final Timer TIMER = new Timer("scheduler", true);
    private static final List documents = new ArrayList();
    private static final List pending = new ArrayList();
    private static int currentIndex = -1;

    private File extractDir;

    private Scheduler2() {
    }

    public static Scheduler2 getInstance() {
        return INSTANCE;
    }

    /** The shared timer; its thread does not keep the program alive. */
    public static Timer getTimer() {
        return TIMER;
    }

    /** Runs the task once, after the delay. */
    public void schedule(Runnable task, long delayMillis) {
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, delayMillis);
    }

    /**
     * Runs the task on the application thread once the current event is done, as the application's
     * other invokeLater do: the widgets' deferred work (a clip shown in the clip editor) touches them.
     */
    public void invokeLater(Runnable task) {
        AppContext.getInstance().runLater(task);
    }

    /** Posts the task to run once the current event is done, as invokeLater does. */
    public void post(Runnable task) {
        invokeLater(task);
    }

    /**
     * Copies the entry at subPath out of the archive into a folder of its own, once, and returns
     * the copy.
     */
    public synchronized File extract(File archive, String subPath) throws IOException {
        if (extractDir == null) {
            extractDir = Files.createTempDirectory("extracted").toFile();
            extractDir.deleteOnExit();
        }
        File target = new File(new File(extractDir, archive.getName() + "-" + archive.lastModified()), subPath);
        if (target.isFile()) {
            return target;
        }
        try (ZipFile zip = new ZipFile(archive)) {
            ZipEntry entry = zip.getEntry(subPath);
            if (entry == null || entry.isDirectory()) {
                throw new IOException("No file " + subPath + " in " + archive);
            }
            target.getParentFile().mkdirs();
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                in.transferTo(out);
            }
        }
        return target;
    }

    public static String localize(String key) {
        return AppContext.localize(key);
    }

    public static String getString(String key) {
        return localize(key);
    }

    public static String lookup(String key) {
        return localize(key);
    }

    public static String translate(String key) {
        return localize(key);
    }

    /** The engine settings of the running application. */
    public static EngineSettings getCurrent() {
        return FloatMainApplication.getInstance5().getEngineSettings();
    }

    public static ScaledFileClip createFileClip(LocalFileLocation location) {
        return new ScaledFileClip(location, 1.0, false);
    }

    public static ScaledFileClip createContainerClip(LocalFileLocation location) {
        return new ScaledFileClip(location, 1.0, false);
    }

    public static ScaledFileClip createArchiveClip(LocalFileLocation location) {
        return new ScaledFileClip(location, 1.0, false);
    }

    public static ScaledFileClip createSettingsClip(LocalFileLocation location) {
        return new ScaledFileClip(location, 1.0, false);
    }

    public static ClipSource createDirectoryClip(LocalFileLocation location) {
        return new ClipSource(location, location.getDisplayName(), null, null);
    }

    public static ClipSource createDocumentClip(LocalFileLocation location) {
        return new ClipSource(location, location.getDisplayName(), null, null);
    }

    public static ModulatorFileClip createMediaClip(LocalFileLocation location) {
        return new ModulatorFileClip(location, location.getDisplayName(), null);
    }

    public static ModuleClip createBinaryClip(LocalFileLocation location) {
        return new ModuleClip(location, location.getDisplayName(), null);
    }

    /** The index of the document that is shown, or -1 when none is open. */
    public static synchronized int currentDocumentIndex() {
        return currentIndex;
    }

    /** Shows the document at the index, opening it there when it is not open yet. */
    public static synchronized void selectDocument(ProjectDocument document, int index) {
        int at = documents.indexOf(document);
        if (at < 0) {
            at = Math.max(0, Math.min(index, documents.size()));
            documents.add(at, document);
        }
        currentIndex = at;
    }

    public static void insertFile(String name, int documentIndex, Completion completion) {
        List names = new ArrayList();
        names.add(name);
        insertFiles(names, documentIndex, completion);
    }

    /** The open document at the index, or null when there is none. */
    public static synchronized Object documentAt(int documentIndex) {
        return documentIndex >= 0 && documentIndex < documents.size() ? documents.get(documentIndex) : null;
    }

    /** Queues the files for the open document at the index; fails when there is none. */
    public static synchronized void insertFiles(Collection names, int documentIndex, Completion completion) {
        if (documentIndex < 0 || documentIndex >= documents.size()) {
            completion.fail("No open document at " + documentIndex);
            return;
        }
        for (Object name : names) {
            pending.add(new Object[] {documents.get(documentIndex), name});
        }
        completion.complete();
    }

    /** Queues the tracks for the open document they are pasted into; fails when it is not open. */
    public static synchronized void insertTracks(Collection tracks, Object document, Completion completion) {
        if (!documents.contains(document)) {
            completion.fail("Document is not open");
            return;
        }
        for (Object track : tracks) {
            pending.add(new Object[] {document, track});
        }
        completion.complete();
    }
}
