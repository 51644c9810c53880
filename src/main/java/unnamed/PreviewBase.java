package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the players that preview files of the library: the path loaded, whether it plays, its
 * state, options and output, and the project it plays in. Its subclass loads and plays.
 */
public abstract class PreviewBase extends Group {
    protected String currentPath = "";
    protected boolean autoPlay = true;
    /** The source being previewed, or null while none is loaded. */
    protected Source source;
    protected double volume;
    /** Whether the preview plays in time with the project while the project plays. */
    protected boolean syncToTransport;
    /** Whether a seek is handed to the processor thread rather than done on the caller's. */
    protected boolean deferSeek;
    /** The file of the current path, or null while none is loaded. */
    protected java.io.File currentFile;

    private PreviewState state;
    private Options options = Options.defaults();
    private Group output;
    private Project project;
    private ContainerNode2 rootNode;
    private final List<Source> playlist = new ArrayList<>();
    private String displayName = "";
    private boolean playing;
    private boolean playbackRequested;
    private boolean closed;
    private boolean ready;
    private boolean enabled = true;
    private boolean active;
    private boolean shown;
    private boolean initialized;

    protected PreviewBase() {
    }

    /** Makes the state and options; called once before the player is used. */
    protected void setUp() {
        state = createState();
        options = createOptions();
        autoPlay = options.isAutoStart();
    }

    protected abstract PreviewState createState();

    /** Ends the set-up; the player is ready for use from then on. */
    protected void finishSetup() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Whether a file may be loaded now: the player is set up, open and enabled. */
    public boolean canLoad() {
        return initialized && !closed && enabled;
    }

    protected Options createOptions() {
        return Options.defaults();
    }

    public PreviewState getState() {
        return state;
    }

    public Options getOptions() {
        return options;
    }

    public void onOpen() {
        closed = false;
    }

    public void onClose() {
        closed = true;
        stopPlayback();
    }

    public boolean isClosed() {
        return closed;
    }

    public void beginUse() {
    }

    public void endUse() {
    }

    public void loadPath(final String path) {
        currentPath = path != null ? path : "";
        currentFile = currentPath.isEmpty() ? null : new java.io.File(currentPath);
    }

    public void setSyncToTransport(final boolean syncToTransport) {
        this.syncToTransport = syncToTransport;
    }

    public void setDeferSeek(final boolean deferSeek) {
        this.deferSeek = deferSeek;
    }

    public abstract void loadPathNow(String path, boolean proposed);

    public String getCurrentPath() {
        return currentPath;
    }

    protected void setSource(final Source source) {
        this.source = source;
        playlist.clear();
        if (source != null) {
            playlist.add(source);
        }
    }

    public List<Source> getPlaylist() {
        return playlist;
    }

    protected void stopPreview() {
        stopPlayback();
    }

    protected void seekPreview(final double offset) {
    }

    protected void setActive(final boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    protected void onIdle() {
    }

    public double getVolume() {
        return volume;
    }

    protected void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stopPlayback();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void onShown(final boolean shown) {
        this.shown = shown;
    }

    public Group getOutput() {
        return output;
    }

    public void setOutput(final Group output) {
        if (this.output instanceof Track5) {
            ((Track5) this.output).removePreview(this);
        }
        this.output = output;
        if (output instanceof Track5) {
            ((Track5) output).addPreview(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    protected void setPlaying(final boolean playing) {
        this.playing = playing;
    }

    protected void stopPlayback() {
        playing = false;
        playbackRequested = false;
    }

    protected void setPlaybackRequested(final boolean requested) {
        playbackRequested = requested;
    }

    public boolean isPlaybackRequested() {
        return playbackRequested;
    }

    protected void setReady(final boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    protected void setDisplayName(final String name) {
        displayName = name != null ? name : "";
    }

    public String getDisplayName() {
        return displayName;
    }

    protected void setRootNode(final ContainerNode2 node) {
        rootNode = node;
    }

    public ContainerNode2 getRootNode() {
        return rootNode;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(final Project project) {
        this.project = project;
    }

    /** The processor lookup of the project the preview plays in, or null. */
    public ProcessorLookup getProcessorLookup() {
        return project != null ? ProcessorLookup.find(project) : null;
    }

    private final PreviewEngine previewEngine = new PreviewEngine();

    /** The engine side of the preview (a stand-in: the audio engine is an outside host). */
    public PreviewEngine getEngine() {
        return previewEngine;
    }
}
