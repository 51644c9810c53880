package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A project of the application: a project document with the place it is stored in, the label of
 * the engine it was made for and the messages the engine left about it. New projects have no
 * storage until they are saved; projects read from a file are stored in that file.
 */
public class Prj extends Project implements com.drarovan.flt.document.core.iface.Document {

    private String engineLabel;
    private ProjectStorage storage;
    private boolean loaded;
    private final List<String> engineMessages = new ArrayList<>();
    private final List<EventListener> connectionStateListeners = new ArrayList<>();
    private File packageDirectory;
    private boolean modified;
    private boolean ready;
    private boolean fixedSize;
    private int initialBars;
    private int initialScenes;
    private EditState editState;
    private final java.util.Map<Parameter, String> parameterIndex = new java.util.HashMap<>();

    protected Prj() {
    }

    /** An empty project for the engine of the label, with its root track group. */
    public static Prj createNew(String engineLabel) {
        final Prj project = new Prj();
        project.engineLabel = engineLabel;
        GroupTrackNode.create().attach(ROOT_TRACKS, project);
        project.loaded = true;
        return project;
    }

    /**
     * An empty project that carries the object id (a UUID, or its text) of the project file it is
     * opened from; any other id leaves the project its own new id. Its engine is the application's.
     */
    public static Prj createWithId(Object objectId) {
        final Prj project = createNew(com.drarovan.flt.app.FloatMainApplication.getInstance5().getEngineLabel());
        if (objectId instanceof UUID) {
            project.setId((UUID) objectId);
        } else if (objectId instanceof String) {
            project.setId(UUID.fromString((String) objectId));
        }
        return project;
    }

    /** The project the file holds, read with the application's registry of document classes. */
    public static Prj load(File file, String engineLabel) throws IOException {
        return load(file, engineLabel, com.drarovan.flt.app.FloatMainApplication.getInstance5().getFeatureRegistry());
    }

    /**
     * The project the file holds: the file's document, read in the program's document format, is
     * read against the registry; the project takes the metadata of the file's header and the file
     * as its own, and opens unmodified. A document that can't be read gives the reader's reason.
     */
    public static Prj load(File file, String engineLabel, ModuleRegistry registry) throws IOException {
        final Object root;
        final java.util.Map metadata;
        try (com.drarovan.base.serial.Document2 document = com.drarovan.flt.file.format.FloatFileFormat.getInstance().read(CacheFile.fromFile(file))) {
            root = registry.read(document);
            metadata = com.drarovan.flt.file.format.FloatFileFormat.getInstance().readMetadata(file);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.getMessage() != null ? e.getMessage() : "Could not read project " + file, e);
        }
        if (!(root instanceof Prj)) {
            throw new IOException(file + " does not hold a project");
        }
        final Prj project = (Prj) root;
        project.engineLabel = engineLabel;
        project.storage = new FileStorage(file, false);
        project.setMetadata(metadata);
        project.setFilePath(file.getAbsolutePath());
        project.clearModified();
        project.loaded = true;
        return project;
    }

    /** Where the project is kept, or null while it has never been saved. */
    public ProjectStorage getStorage() {
        return storage;
    }
    public void addEngineMessage(String message) {
        engineMessages.add(message);
    }


    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /** True until the project has been read or made. */
    public boolean isLoading() {
        return !loaded;
    }

    /** Activates the project on the engine; the listeners hear of a changed connection state. */
    public void activateEngine(CompletionListener listener) {
        final ConnectionState old = getConnectionState();
        setActivated(true);
        final ConnectionState now = getConnectionState();
        if (old != now) {
            final ValueChangedEvent event = new ValueChangedEvent(this, old, now);
            for (final EventListener l : new ArrayList<>(connectionStateListeners)) {
                l.eventOccurred(event);
            }
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    public void addConnectionStateListener(EventListener listener) {
        connectionStateListeners.add(listener);
    }

    public ConnectionState getConnectionState() {
        return super.getConnectionState();
    }

    /** An untitled project lives in a temporary folder until it is saved. */
    public void setUntitled(boolean untitled) {
        setTemporary(untitled);
    }

    /** The folder the project is kept in: the project's folder (getDirectoryPath). */
    public void setProjectDirectory(String directory) {
        setFolderPath(directory);
    }

    /** The folder of the package the project was opened from; null when it is not packaged. */
    public void setPackageDirectory(File directory) {
        this.packageDirectory = directory;
    }

    public boolean isPackaged() {
        return packageDirectory != null;
    }

    @Override
    public void markModified() {
        super.markModified();
        modified = true;
    }

    @Override
    public void clearModified() {
        super.clearModified();
        modified = false;
    }

    public void setModified(boolean modified) {
        if (modified) {
            markModified();
        } else {
            this.modified = false;
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        return modified;
    }

    @Override
    public boolean isUnmodified() {
        return !modified;
    }

    /** Set once the project's controller is built; the project is ready until it closes. */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean isReady() {
        return ready && !isClosed();
    }

    /** The size a new project is made with, in bars and scenes. */
    public void setInitialSize(int bars, int scenes) {
        this.initialBars = bars;
        this.initialScenes = scenes;
    }

    /** A fixed-size project keeps the bars and scenes it was made with. */
    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    /** The parameters of the project's tracks, each with the name of the track it lies on. */
    public java.util.Map<Parameter, String> getParameterIndex() {
        return parameterIndex;
    }

    /** True while the transport plays. */
    public boolean isPlaying() {
        return getTransport().isPlaying();
    }

    /** Starts the transport unless it plays already (a launched clip needs it running). */
    public void ensureTransportRunning() {
        if (!getTransport().isPlaying()) {
            getTransport().play();
        }
    }

    public EditState getEditState() {
        if (editState == null) {
            editState = new EditState();
        }
        return editState;
    }

    /** The tracks, their clips or their note names changed: the project's view refreshes. */
    public void onTracksChanged() {
        scheduleRefresh();
    }

    public void refreshClipFeatures() {
        scheduleRefresh();
    }

    public void onNoteNamesChanged(Track2 track) {
        scheduleRefresh();
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    /** The storage of a project in its own file, with the engine's log beside it. */
    private static final class FileStorage implements ProjectStorage {
        private final File file;
        private final boolean temporary;

        FileStorage(File file, boolean temporary) {
            this.file = file;
            this.temporary = temporary;
        }

        @Override
        public File getLogFile() {
            return new File(file.getParentFile(), file.getName() + ".engine.log");
        }

        @Override
        public boolean hasFile(Prj project) {
            return true;
        }

        @Override
        public boolean isTemporary(Prj project) {
            return temporary;
        }

        @Override
        public File getFile(Prj project) {
            return file;
        }

        @Override
        public ProjectInfo getInfo(Prj project) {
            final String name = file.getName();
            final int dot = name.lastIndexOf('.');
            return new ProjectInfo(dot > 0 ? name.substring(0, dot) : name, file.getPath());
        }
    }

    /** Whether plug-ins of the project keep their states in the project's plugin-states folder. */
    public boolean hasPluginStates() {
        final java.util.Set keys = new java.util.HashSet();
        collectPluginStateIds(keys);
        return !keys.isEmpty();
    }

    /** Adds the names of the state files the project's plug-ins keep in its plugin-states folder. */
    public void collectPluginStateIds(java.util.Set keys) {
        for (final com.drarovan.flt.document.core.master.device.AbstractPluginDevice device : getPluginDevices()) {
            final String name = device.getStateFileName();
            if (name != null && !name.isEmpty() && !FileUrls.isExternal(name)) {
                keys.add(name);
            }
        }
    }

    private static final CloseHandler CLOSE_HANDLER = new CloseHandler();

    /** What asks before the project is closed (runAfterSavePrompt). */
    public CloseHandler getCloseHandler() {
        return CLOSE_HANDLER;
    }

    /**
     * Closes a project the way its open view is closed, after asking (a modified project is offered
     * a save); the listener hears that it closed, or that the close was cancelled or failed. A project
     * with no open view has nothing to close.
     */
    public static final class CloseHandler {
        public void confirmClose(final Prj project, final CompletionListener listener) {
            final com.drarovan.flt.app.StudioApplication application = com.drarovan.flt.app.StudioApplication.getInstance();
            final AbstractDocumentView view = application.findSessionFor(project);
            if (view == null) {
                listener.onComplete();
                return;
            }
            application.Vw(view, (Component) null, new Completion() {
                @Override
                public void onComplete() {
                    listener.onComplete();
                }

                @Override
                public void onFailure(Exception error) {
                    listener.onFailure(error);
                }
            });
        }
    }

    /**
     * Connects the project to the application that opened it and to the application's services:
     * it runs on the application's audio engine, with the application's options.
     */
    public void attach(ApplicationServices services, com.drarovan.flt.app.FloatMainApplication application) {
        assert Assert.check(services != null && services == application.getApplicationServices());
        attach(application.getAudioEngine(), application, application);
    }

    /** Opens one step of the undo history for the edit that follows (as beginEdit). */
    public void beginUndo() {
        beginEdit();
    }
}
