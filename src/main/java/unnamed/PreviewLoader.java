/*
 * Previews a file: loadPathNow starts a load through a lazily created task or directly, and
 * startLoad pairs with finishLoad or reportLoadError around a loading flag, with a one-entry queue
 * for paths requested mid-load. playFrom configures the loaded source, following the project
 * transport or playing standalone, and starts it through the project's scheduler. The counters
 * openDepth and activeDepth track nested onOpen/onClose and beginUse/endUse calls, and
 * updateControl on the track is called only while openDepth is zero. onIdle clears playback and
 * schedules a delayed stop that a later start cancels through idleStopPending and lastStartMillis.
 */
package unnamed;

import com.drarovan.ramona.core.Scheduler;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.Objects;

public class PreviewLoader
        extends PreviewBase {
    /**
     * setUp must run before finishSetup; the initialization check runs only with assertions
     * enabled.
     */
    public static PreviewLoader create() {
        PreviewLoader loader = new PreviewLoader();
        loader.setUp();
        loader.finishSetup();

        assert Asserts.check(loader.isInitialized());

        return loader;
    }

    protected PreviewLoader() {
    }

    protected final void setUp() {
        initialize();
    }

    public Track5 getTrack() {
        return (Track5) super.getOutput();
    }

    @Override
    protected PreviewState createState() {
        PreviewState state = PreviewState.create();
        state.setVersion(1);
        return state;
    }

    @Override
    public void onOpen() {
        assert Asserts.check(openDepth >= 0);

        openDepth++;
    }

    @Override
    public void beginUse() {
        assert Asserts.check(activeDepth >= 0);

        activeDepth++;
        // Only the first of nested uses requests playback, and not while an idle stop waits for
        // its delayed check.
        if (activeDepth == 1) {
            assert Asserts.check(!isClosed());
            assert Asserts.check(getTrack() != null);
            assert Asserts.check(!isPlaying());

            if (!idleStopPending) {
                setPlaybackRequested(true);
            }
        }

        assert Asserts.check(getTrack().indexOf(this) >= 0);
    }

    @Override
    public void endUse() {
        assert Asserts.check(activeDepth > 0);

        activeDepth--;
        // On the last release, running playback is stopped; otherwise the request is withdrawn
        // now, or by stopIdlePreview if an idle stop is pending.
        if (activeDepth == 0) {
            assert Asserts.check(!isClosed());
            assert Asserts.check(getTrack() != null);
            assert Asserts.check(getTrack().indexOf(this) >= 0);

            if (isPlaying()) {
                stopPlayback();
            } else if (!idleStopPending) {
                startPlaybackIfIdle();
            }
        }
    }

    private void startPlaybackIfIdle() {
        assert Asserts.check(!isPlaying());
        assert Asserts.check(activeDepth == 0);
        assert Asserts.check(!idleStopPending);

        // The track is updated only once no onOpen is outstanding; otherwise the final onClose
        // does it.
        setPlaybackRequested(false);
        if (openDepth == 0) {
            getTrack().updateControl(this, true);
        }
    }

    @Override
    public void onClose() {
        assert Asserts.check(openDepth > 0);

        openDepth--;
        // The asserts require the last close to come after every use has ended and playback has
        // stopped.
        if (openDepth == 0) {
            assert Asserts.check(!isClosed());
            assert Asserts.check(getTrack() != null);
            assert Asserts.check(!isPlaying());
            assert Asserts.check(activeDepth == 0);

            if (!idleStopPending) {
                getTrack().updateControl(this, true);
            }
        }
    }

    @Override
    public void loadPath(String path) {
        loadPathNow(path, true);
    }

    @Override
    public void loadPathNow(String path, boolean proposed) {
        // Loading the current path again does nothing; a null path throws NullPointerException
        // here.
        if (!path.equals(currentPath)) {
            super.loadPath(path);
            if (!path.isEmpty()) {
                // The task is created once and reused; with no processor lookup it stays null and
                // creation is retried on the next load.
                if (loadTask == null) {
                    ProcessorLookup engine = getProcessorLookup();
                    loadTask = engine != null ? engine.createTask(200) : null;
                }

                if (loadTask != null) {
                    loadTask.submit(new LoadRequest(this, path, proposed));
                } else {
                    // Without a task the load starts directly, and playback after loading needs
                    // autoPlay as well as proposed.
                    startLoad(path, proposed && autoPlay);
                }
            }
        }
    }

    void startLoad(String path, boolean setup) {
        // A request during a load replaces any earlier queued path, so only the latest one is
        // loaded next.
        if (loading) {
            queuedPath = path;
        } else {
            assert Asserts.check(!loading);
            assert Asserts.check(canLoad());

            loading = true;
            // The old root node and playing state are dropped, and the preview setting is
            // re-enabled until playFrom disables it.
            setRootNode((ContainerNode2) null);
            setPlaying(false);
            AppContext.get().getSettings().getPreview().setEnabled(true);
            AppContext.loadFiles(new String[]{path}, 0, 0, false, (FileErrorHandler) null, new LoadCompletion(this, path, setup));
        }
    }

    void finishLoad(String path, boolean setup) {
        assert Asserts.check(canLoad());
        assert Asserts.check(loading);

        loading = false;
        setDisplayName(path);
        // The root is the first child of the first playlist entry; an empty playlist is treated as
        // unexpected and leaves no root.
        if (getPlaylist().size() > 0) {
            setRootNode((ContainerNode2) getPlaylist().get(0).getChild(0));
        } else {
            assert Asserts.check(false);

            setRootNode((ContainerNode2) null);
        }

        // A queued path takes priority: it is loaded at once, and this file is not played even if
        // setup or a stop was pending.
        if (queuedPath != null) {
            loadQueued();
        } else if (setup || pendingStop) {
            playFrom(0, false);
        }

        pendingStop = false;
    }

    private void loadQueued() {
        assert Asserts.check(queuedPath != null);

        String path = queuedPath;
        // Cleared first so the next completion does not load this path again; since loading is
        // already false, startLoad begins the load rather than re-queuing.
        queuedPath = null;
        startLoad(path, autoPlay);
    }

    void reportLoadError(String path, Exception e) {
        assert Asserts.check(canLoad());
        assert Asserts.check(loading);

        Asserts.LOG.error("Error loading " + path + " for browser preview", e);
        // Still moves on to any queued path, so one failed load does not block later requests.
        loading = false;
        setRootNode((ContainerNode2) null);
        setDisplayName("");
        if (queuedPath != null) {
            loadQueued();
        }
    }

    @Override
    protected void setSource(Source src) {
        super.setSource(src);
        setReady(source != null);
    }

    @Override
    protected void stopPreview() {
        assert Asserts.check(activeDepth > 0);

        // While a load or the load task is running, the request waits in pendingStop for
        // finishLoad.
        if (loading || loadTask != null && loadTask.isRunning()) {
            pendingStop = true;
        } else {
            playFrom(0, false);
        }
    }

    @Override
    protected void seekPreview(double offset) {
        if (deferSeek) {
            stopPlayback();
            ProcessorLookup executor = getProcessorLookup();
            executor.submit(new SeekRequest(this, offset));
        } else {
            seekPreviewNow(offset);
        }
    }

    void seekPreviewNow(double offset) {
        // During a load only pendingStop is set, so the offset is lost: finishLoad later calls
        // playFrom(0, false).
        if (loading || loadTask != null && loadTask.isRunning()) {
            pendingStop = true;
        } else {
            playFrom(offset, true);
        }
    }

    @Override
    protected void setActive(boolean active) {
        super.setActive(active);
        stopPlayback();
    }

    /**
     * preference decides whether the offset is applied through the clip editor; without a source,
     * this method tears playback down instead.
     */
    private void playFrom(double offset, boolean preference) {
        idleStopPending = false;
        if (source != null) {
            // Renewing this timestamp and clearing idleStopPending cancels a pending idle stop,
            // whose check needs both unchanged.
            lastStartMillis = System.currentTimeMillis();
            final Transport2 engine = getEngine().getTransport();
            Project project = (Project) lookup(Project.class);
            project.getPreviewRouting().setSession((AudioSession) AppContext.get().getAudioEngine());
            AppContext.get().getSettings().getPreview().setEnabled(false);
            Transport2 transport = project.getTransport();
            // Transport-following playback needs syncToTransport and a playing project transport;
            // the clip then auto-plays in the project's play mode, and otherwise its launch mode
            // is OFF.
            final boolean playing = syncToTransport && transport.isPlaying();
            getEngine().setTransportEnabled(playing);
            source.configure(clip -> {
                clip.setFollowAction(FollowAction.STOP);
                clip.setAutoPlay(playing);
                if (playing) {
                    clip.setLaunchMode(getProject().getPlayMode());
                } else {
                    clip.setLaunchMode(LaunchMode.OFF);
                }
            });
            if (source instanceof HostContext) {
                ClipEditorBase editor = ((HostContext) source).getClipEditor();

                assert Asserts.check(editor != null);

                setListenerTarget(editor != null ? editor.getListenable() : null);
                if (editor instanceof ArrangerClip) {
                    // Stretch settings apply only to audio files shown in an arranger clip with
                    // exactly one element in lane 0, 0.
                    boolean audioDisplay = FileKinds.findByFile(currentFile) instanceof WavFileType;
                    if (audioDisplay) {
                        Lane lane = ((ArrangerClip) editor).getClipLanes().getLane(0, 0, false);

                        assert Asserts.check(lane != null);
                        assert Asserts.check(lane.size() == 1);

                        if (lane != null && lane.size() == 1) {
                            ClipElement element = lane.getElement(0);

                            assert Asserts.check(element instanceof AudioClipEvent);

                            if (element instanceof AudioClipEvent) {
                                AudioClipEvent audioClip = (AudioClipEvent) element;
                                WarpMode warpMode;
                                // When following the transport, the warp mode comes from the
                                // source length with RAW replaced by STRETCH; standalone preview
                                // always uses RAW.
                                if (playing) {
                                    warpMode = UndoRegistry.warpModeFor(audioClip.getSourceLength(), false);
                                    if (warpMode == WarpMode.RAW) {
                                        warpMode = WarpMode.STRETCH;
                                    }
                                } else {
                                    warpMode = WarpMode.RAW;
                                }

                                audioClip.setStretchMode(warpMode);
                            }
                        }
                    }
                }
            } else {
                // A source that is not a HostContext must be a BaseProvider, or this cast throws
                // ClassCastException.
                setListenerTarget(((BaseProvider) source).getListenable());
            }

            if (!playing) {
                double preferredVolume;
                // A non-positive own volume falls back to the project transport volume, the same
                // rule getVolume uses.
                if (this.volume > 0) {
                    preferredVolume = this.volume;
                } else {
                    preferredVolume = getProject().getTransport().getVolume();
                }
                engine.setPreviewActive(false);
                DeviceHost mainMixer = engine.getMixerChannel();
                mainMixer.setVolume(preferredVolume);
                engine.setPosition(0);
            }

            setListening(playing);
            Source activeSource = this.source;
            Runnable startRunnable = () -> {
                // The start may run later, so it does nothing if the source was replaced or no use
                // is still active.
                if (source == activeSource && activeDepth > 0) {
                    seekAndStart(offset, preference);
                    if (!playing) {
                        engine.setPreviewActive(true);
                    }
                }
            };
            Scheduler scheduler = getTransport();
            // When the scheduler is not idle, the start is scheduled on the processor lookup with
            // a delay of 50; otherwise it waits on runWhenReady.
            if (!scheduler.isIdle()) {
                getProcessorLookup().schedule(startRunnable, 50);
            } else {
                scheduler.runWhenReady(new WhenReadyTask(this, scheduler, activeSource, startRunnable));
            }
        } else {
            getPlaylist().clear();
            setPlaying(false);
            setListenerTarget((Listenable) null);
            setListening(false);
            getEngine().getTransport().stop();
            AppContext.get().getSettings().getPreview().setEnabled(true);
            AppContext.get().getAudioEngine().refresh();
        }
    }

    private void seekAndStart(double offset, boolean setup) {
        assert Asserts.check(source != null);
        assert Asserts.check(activeDepth > 0);

        boolean handled = false;
        // The offset is honoured only here, when preference is true and the source has a clip
        // editor; otherwise the source just starts running.
        if (setup && source instanceof HostContext) {
            ClipEditorBase editor = ((HostContext) source).getClipEditor();
            if (editor != null) {
                editor.playFrom(offset, false, false);
                handled = true;
            }
        }

        if (!handled) {
            source.setRunning(true);
        }

        idleStopPending = false;
        setPlaying(true);
    }

    @Override
    protected void onIdle() {
        // idleStopPending blocks a second entry until the delayed stop, playFrom or seekAndStart
        // clears it.
        if (isPlaying() && !idleStopPending) {
            idleStopPending = true;
            getPlaylist().clear();
            setPlaying(false);
            setListenerTarget((Listenable) null);
            AppContext.get().getSettings().getPreview().setEnabled(true);
            setListening(false);

            // The timestamp tags this idle period; after 1000 the stop runs only if no later
            // playFrom or onIdle replaced it and the flag is still set.
            long time = System.currentTimeMillis();
            lastStartMillis = time;
            getProcessorLookup().schedule(() -> {
                if (!isClosed() && !isPlaying() && idleStopPending && time == lastStartMillis) {
                    stopIdlePreview();
                }
            }, 1000);
        }
    }

    private void stopIdlePreview() {
        assert Asserts.check(idleStopPending);
        assert Asserts.check(!isPlaying());

        // Cleared before startPlaybackIfIdle, which asserts that it is false.
        idleStopPending = false;
        getEngine().getTransport().stop();
        AppContext.get().getAudioEngine().refresh();
        if (activeDepth == 0) {
            startPlaybackIfIdle();
        }
    }

    @Override
    public double getVolume() {
        if (volume > 0) {
            return volume;
        } else {
            Transport2 mixer = getProject().getTransport();
            return mixer.getVolume();
        }
    }

    private Scheduler getTransport() {
        return this.getProject().getScheduler();
    }

    private void setListenerTarget(Listenable target) {
        // Objects.equals handles null, so the shared listener moves only on a real change and is
        // never added twice to one target.
        if (!Objects.equals(target, listenerTarget)) {
            if (listenerTarget != null) {
                listenerTarget.removeListener(listener);
            }

            listenerTarget = target;
            if (listenerTarget != null) {
                listenerTarget.addListener(listener);
            }
        }
    }

    private void setListening(boolean listening) {
        // The same listener is registered on the project transport, and only on a state change, so
        // it is never added twice.
        if (listening != this.listening) {
            if (this.listening) {
                this.getProject().getTransport().removeListener(listener);
            }

            this.listening = listening;
            if (this.listening) {
                this.getProject().getTransport().addListener(listener);
            }
        }
    }

    @Override
    protected Options createOptions() {
        return Options.defaults();
    }

    @Override
    protected void setEnabled(boolean enabled) {
        // Enabling is allowed only while a use is active; disabling is always allowed.
        assert Asserts.check(enabled ? activeDepth > 0 : true);

        super.setEnabled(enabled);
    }

    /**
     * Stops playback if one of the paths is the current file.
     */
    public void onPathsChanged(String[] paths) {
        // The scan stops at the first match; a null entry in paths throws NullPointerException.
        if (!isPlaying()) {
            return;
        }

        for (String path : paths) {
            if (path.equals(getCurrentPath())) {
                stopPlayback();
                break;
            }
        }
    }

    @Override
    protected void onShown(boolean shown) {
        super.onShown(shown);
        Project project = getProject();
        assert Asserts.check(project != null);

        if (project != null) {
            project.refresh();
        }
    }

    /**
     * getTrack reads super.getOutput(), so this override does not recurse.
     */
    @Override
    public Group getOutput() {
        return getTrack();
    }

    private Listenable listenerTarget = null;
    /**
     * One handler serves both the listener target and the project transport, and an event whose
     * first value is false stops playback. The casts assume a ValuePair3 holding a Boolean.
     */
    private EventHandler listener = event -> {
        if (!((Boolean) ((ValuePair3) event).getFirst()).booleanValue()) {
            stopPlayback();
        }
    };
    private boolean listening;
    private LoadTask2 loadTask;
    private String queuedPath;
    /**
     * Count of unmatched beginUse calls.
     */
    int activeDepth;
    /**
     * Count of unmatched onOpen calls.
     */
    private int openDepth;
    private boolean idleStopPending;
    private long lastStartMillis;
    /**
     * Stop or seek requested during a load; finishLoad applies it.
     */
    private boolean pendingStop;
    private boolean loading;
}
