package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.binary.BinarySerializer;
import com.drarovan.flt.document.file.LocalFileLocation;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

/**
 * The program-wide services that documents and devices reach without a context: the folders of the program, the clipboard of copied entries, actions run after an edit, plug-in window sessions and the saving of browser session states.
 */
public final class UndoRegistry {
    private static final UndoRegistry instance = new UndoRegistry();
    private static Object application;
    private static File baseDirectory = new File(System.getProperty("user.home"), ".drarovan-studio");
    private static WindowSession windowSession;
    private static FadeSettings fadeSettings = new FadeSettings(0.0, true);
    private static final Map clipboard = new HashMap();
    private static final Set checkedPlugins = new HashSet();
    private static final List pending = new ArrayList();

    private boolean mappingEnabled = true;

    private UndoRegistry() {
    }

    /**
     * Makes the services of the running program available; until then {@link #isReady()} is false.
     */
    public static void install(final Object app) {
        application = app;
    }

    public static boolean isReady() {
        return application != null;
    }

    public static UndoRegistry getInstance() {
        return instance;
    }

    public static UndoRegistry get() {
        return instance;
    }

    /**
     * The label a warp mode's use is tracked under: its name in words, e.g. "Elastique pro".
     */
    public String getTrackerFor(final WarpMode mode) {
        final String words = mode.name().replace('_', ' ').toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    public boolean isMappingEnabled() {
        return mappingEnabled;
    }

    public void setMappingEnabled(final boolean enabled) {
        this.mappingEnabled = enabled;
    }

    /** The owner of the program's background tasks, when the program is one. */
    public static Owner2 getGlobalTaskOwner() {
        return application instanceof Owner2 ? (Owner2) application : null;
    }

    public static String getVersion() {
        final String version = UndoRegistry.class.getPackage().getImplementationVersion();
        return version != null ? version : "";
    }

    public static File getBaseDirectory() {
        return baseDirectory;
    }

    public static File getStateDirectory() {
        return new File(baseDirectory, "plugin-states");
    }

    /** The device file of the device with the id, as the device registry knows it. */
    public static File fileFor(final UUID id) throws com.drarovan.flt.document.core.master.device.DeviceNotFoundException {
        return DeviceRegistry.findDeviceFile(id);
    }

    /** The device file of the device, as the device registry knows it. */
    public static File findDeviceFile(final UUID deviceUuid) throws com.drarovan.flt.document.core.master.device.DeviceNotFoundException {
        return DeviceRegistry.findDeviceFile(deviceUuid);
    }

    /**
     * Reads texts of the form key=text from a localization file.
     */
    public TextResolver loadTextResolver(final Object content)
        throws IOException
    {
        final Properties texts = new Properties();
        final File file = content instanceof CacheFile ? ((CacheFile) content).getFile() : (File) content;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            texts.load(reader);
        }
        return new LocalizedStringResolver() {
            @Override
            protected String lookup(final String key) {
                return texts.getProperty(key);
            }
        };
    }

    /** Forgets what is kept under the key. */
    public void remove(final Object key) {
        clipboard.remove(key);
    }

    public void revealFile(final File file) {
        Asserts.LOG.info("Reveal " + file.getAbsolutePath());
    }

    /** The clipboard entry of the type, or null. */
    public static <T> T getClipboard(final Class<T> type) {
        return type.cast(clipboard.get(type));
    }

    public static Object get(final Class type) {
        return clipboard.get(type);
    }

    public static void setClipboard(final Object entry) {
        clipboard.put(entry.getClass(), entry);
    }

    public static void put(final Object entry) {
        setClipboard(entry);
    }

    public static void record(final Object entry) {
        setClipboard(entry);
    }

    /** Runs the action when the owner's current edit is committed; here, at once. */
    public static void runOnCommit(final Object owner, final Runnable action) {
        action.run();
    }

    /** Runs the action for the document once the pending work is done. */
    public static void schedule(final Object document, final Runnable action) {
        synchronized (pending) {
            pending.add(action);
        }
        runPending();
    }

    private static void runPending() {
        final List actions;
        synchronized (pending) {
            actions = new ArrayList(pending);
            pending.clear();
        }
        for (int i = 0; i < actions.size(); i++) {
            ((Runnable) actions.get(i)).run();
        }
    }

    /**
     * Registers the action to run for the owner once; false when the owner already has one.
     */
    public static boolean register(final Object owner, final Runnable action) {
        if (clipboard.containsKey(owner)) {
            return false;
        }
        clipboard.put(owner, action);
        return true;
    }

    /**
     * Registers the action for the owner, replacing one already there only when replace is set;
     * true when the action was registered.
     */
    public static boolean register(final Object owner, final Runnable action, final boolean replace) {
        if (replace || !clipboard.containsKey(owner)) {
            clipboard.put(owner, action);
            return true;
        }
        return false;
    }

    public static void perform(final Object action) {
        if (action instanceof CommandHolder) {
            try {
                ((CommandHolder) action).execute();
            } catch (TrackException e) {
                Asserts.logger.log(e);
            }
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }

    public static String getCurrent() {
        return "default";
    }

    public static FadeSettings current() {
        return fadeSettings;
    }

    public static FadeSettings create(final double length, final boolean enabled) {
        return new FadeSettings(length, enabled);
    }

    /** A channel byte is flagged when its high bit is set. */
    public static boolean isFlagged(final byte value) {
        return (value & 0x80) != 0;
    }

    /**
     * The warp mode for audio of the length in seconds: short sounds play as they are, longer
     * ones are stretched.
     */
    public static WarpMode warpModeFor(final double length, final boolean tonal) {
        if (length < 1.0) {
            return WarpMode.RAW;
        }
        return tonal ? WarpMode.ELASTIQUE_PRO : WarpMode.STRETCH;
    }

    public static WindowSession getWindowSession() {
        return windowSession;
    }

    public static void setWindowSession(final WindowSession session) {
        windowSession = session;
    }

    /**
     * The metrics for a plug-in window of the size: those of the window session, when the size
     * is a real one.
     */
    public static LayoutMetrics findMetrics(final int width, final int height) {
        if (windowSession == null || width <= 0 || height <= 0) {
            return null;
        }
        return windowSession.getDefaultMetrics();
    }

    public static void closeWindow(final long sessionId) {
        if (windowSession != null && windowSession.getId() == sessionId) {
            Asserts.LOG.info("Plug-in window of session " + sessionId + " closed");
        }
    }

    /** Plug-in windows are scaled to the display on Windows only. */
    public static boolean supportsDpiScaling() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    /**
     * True the first time a plug-in is asked about, so that each one is checked once.
     */
    public static boolean needsDpiCheck(final Object pluginInfo, final Object pluginId, final String pluginName) {
        synchronized (checkedPlugins) {
            return checkedPlugins.add(String.valueOf(pluginId));
        }
    }

    public static void showError(final String key, final Object... arguments) {
        Asserts.LOG.error(key + " " + Arrays.toString(arguments));
    }

    public static void showQuestion(final String key, final Object... arguments) {
        Asserts.LOG.info(key + " " + Arrays.toString(arguments));
    }

    public static void closeDialogs() {
        runPending();
    }

    /**
     * The state as a document in the compact binary format, or null for a state that is no
     * document object.
     */
    public static byte[] serialize(final Object state) {
        if (!(state instanceof DocumentRewriter)) {
            return null;
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ((DocumentRewriter) state).write(BinarySerializer.getInstance().createWriter(bytes));
        }
        catch (final IOException exc) {
            throw new UncheckedIOException(exc);
        }
        return bytes.toByteArray();
    }

    /**
     * Replaces the properties of the state with those of the serialized document.
     */
    public static void restore(final Object state, final byte[] data)
        throws SerializationException, IOException
    {
        if (!(state instanceof DocumentRewriter)) {
            throw new InvalidDocumentException("Cannot restore a state of " + state.getClass().getName());
        }
        final DocumentRewriter stored = DocumentRewriter.fromDocument(BinarySerializer.getInstance().read(new ByteArrayInputStream(data)));
        final List properties = ((DocumentRewriter) state).getProperties();
        properties.clear();
        properties.addAll(stored.getProperties());
    }

    /**
     * Saves the state as a document file in the folder, with the metadata.
     */
    public static void writeToDocument(final Object state, final LocalFileLocation folder, final Object metadata) {
        final byte[] bytes = serialize(state);
        if (bytes == null) {
            return;
        }
        final File file = new File(folder.getFile(), "session.state");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        catch (final IOException exc) {
            Asserts.LOG.error("Could not save the session state to " + file, exc);
        }
    }

    /** How many files each of the file caches below keeps. */
    private static final int FILE_CACHE_ENTRIES = 5;

    /**
     * A cache of the content of files of one kind: the bytes of a file, or the files inside a
     * folder.
     */
    private static final class FileContentCache extends AbstractFileCache {
        FileContentCache() {
            super(getGlobalTaskOwner(), false, FILE_CACHE_ENTRIES);
        }

        @Override
        protected Object loadValue(final LocalFileLocation location) throws IOException {
            final File file = location.getFile();
            if (file.isDirectory()) {
                final File[] children = file.listFiles();
                return children != null ? Arrays.asList(children) : new ArrayList();
            }
            return java.nio.file.Files.readAllBytes(file.toPath());
        }
    }

    /** A cache of parsed documents. */
    public static AbstractFileCache createDocumentCache() {
        return new DocumentFileLoader(getGlobalTaskOwner(), FILE_CACHE_ENTRIES);
    }

    /** A cache of text files. */
    public static AbstractFileCache createTextCache() {
        return new FileContentCache();
    }

    /** A cache of plain files. */
    public static AbstractFileCache createPlainCache() {
        return new FileContentCache();
    }

    /** A cache of plug-in folders. */
    public static AbstractFileCache createDirectoryCache() {
        return new FileContentCache();
    }

    /** A cache of device presets. */
    public static AbstractFileCache createPresetCache() {
        return new FileContentCache();
    }

    /** A cache of tool files. */
    public static AbstractFileCache createToolCache() {
        return new FileContentCache();
    }

    /** A cache of sample files. */
    public static AbstractFileCache createSampleCache() {
        return new FileContentCache();
    }

    /** A cache of project files. */
    public static AbstractFileCache createProjectCache() {
        return new FileContentCache();
    }

    /** A cache of images. */
    public static AbstractFileCache createImageCache() {
        return new FileContentCache();
    }

    /** A cache of u-he presets. */
    public static AbstractFileCache createUhePresetCache() {
        return new FileContentCache();
    }

    /** A cache of wave files. */
    public static AbstractFileCache createWavCache() {
        return new FileContentCache();
    }

    /** A cache of settings files. */
    public static AbstractFileCache createSettingsCache() {
        return new FileContentCache();
    }

    /** A cache of MIDI files. */
    public static AbstractFileCache createMidiCache() {
        return new FileContentCache();
    }

    /** A cache of media files. */
    public static AbstractFileCache createMediaCache() {
        return new FileContentCache();
    }

    /** A cache of binary files. */
    public static AbstractFileCache createBinaryCache() {
        return new FileContentCache();
    }

    /** A cache of modulator containers. */
    public static AbstractFileCache createContainerCache() {
        return new FileContentCache();
    }

    /** A cache of module archives. */
    public static AbstractFileCache createArchiveCache() {
        return new FileContentCache();
    }

    private static final java.util.Set<Object> commitWaiting = new java.util.HashSet<Object>();

    /**
     * Runs the action once the edit in progress is over (on the application's next turn); with once
     * set, only one such action waits per owner at a time. False when the owner already has one
     * waiting, so the action is not registered.
     */
    public static boolean runOnCommit(final Object owner, final Runnable action, final boolean once) {
        synchronized (commitWaiting) {
            if (once && commitWaiting.contains(owner)) {
                return false;
            }
            commitWaiting.add(owner);
        }
        AppContext.current().runLater(() -> {
            synchronized (commitWaiting) {
                commitWaiting.remove(owner);
            }
            action.run();
        });
        return true;
    }

    /** The VST2 plug-in metadata store that the program's plug-in registry holds. */
    public static Vst2MetadataStore vst2() {
        return PluginMetadataRegistry.vst2();
    }

    /** The VST3 plug-in library that the program's plug-in registry holds. */
    public static PluginLibrary vst3() {
        return PluginMetadataRegistry.vst3();
    }
}
