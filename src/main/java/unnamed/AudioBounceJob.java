/*
 * Drives an audio bounce of a project. Tasks are added first; start then checks for a
 * project-level bounce error and for missing files or plugins, asking the user before going on.
 * runStages groups the tasks into stages, sorts and prepares them, and queues their preparation,
 * their rendering and a final completion callback on the audio engine. Each stage reports back
 * through onStageReady, reportProgress and finishStage. When every stage has finished,
 * completeStage restores track outputs and mute state and calls complete, which also handles
 * failure and releases the done latch.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import com.drarovan.ramona.core.DocumentModel;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.core.ProductDefinition;
import com.drarovan.ramona.core.RenderSession;
import com.drarovan.ramona.undo.UndoSession;
import com.drarovan.ramona.undo.UndoTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AudioBounceJob {
    /**
     * Sorts the stages before preparation and rendering; the stage that comes first after sorting
     * is the one whose readiness starts the progress task.
     */
    private static final Comparator stageOrder = new StageComparator();

    /**
     * The progress task exists only from the first stage becoming ready until all stages finish.
     */
    SemaphoreWorker progressMeter;
    private final Project project;
    private final ProcessorLookup audioEngine;
    private final RenderSession renderSession;
    private final List tasks;

    /**
     * Stays null until runStages fills it, which is why start and runStages assert it is null: a
     * job runs once.
     */
    private List stages;
    /**
     * Maps each stage to the tasks it renders; completeStage finishes those tasks with the stage's
     * result.
     */
    private Map stageBuckets;
    private boolean restoreMutes;
    private OutputChannel[] outputChannels;
    /**
     * completedCount counts finished stages, successful or not, and successCount counts only the
     * successful ones. The job succeeds when successCount equals the stage count.
     */
    private int completedCount;
    private int successCount;
    /**
     * Collects the failure messages of all stages, one per line, and is passed to complete at the
     * end.
     */
    private String errorLog;
    private boolean finished;
    private boolean bounced;
    private UndoSession undoSession;

    protected AudioBounceJob(final Project project) {
        this.tasks = new ArrayList();
        this.errorLog = "";

        this.project = project;
        this.audioEngine = project.getAudioEngine();
        this.renderSession = audioEngine.getRenderSession();

        assert Asserts.check(this.project != null);
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(audioEngine != null);
        assert Asserts.check(renderSession != null);
        assert Asserts.check(this.project.isOpen());
    }

    public Project getProject() {
        assert Asserts.check(this.isProjectReady());
        return this.project;
    }

    protected final boolean isProjectReady() {
        return this.project.isReady();
    }

    public List getTasks() {
        assert Asserts.check(this.isProjectReady());
        return Collections.unmodifiableList(this.tasks);
    }

    /**
     * A task may be added only once, and it learns its owning job through setJob.
     */
    protected void addTask(final BounceTask task) {
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(task != null);
        assert Asserts.check(!this.tasks.contains(task));

        this.tasks.add(task);
        task.setJob(this);
    }

    public abstract String getBounceName();

    public void start(final BounceOptions options) {
        assert Asserts.check(this.stages == null);
        assert Asserts.check(this.isProjectReady());

        final String bounceError = this.project.getBounceError();
        // A project-level bounce error fails the job at once, before any stage or active-bounce
        // state is set up.
        if (bounceError != null) {
            this.complete(false, bounceError);
            return;
        }
        assert Asserts.check(this.project.isOpen());

        // With an empty report the stages run directly. Otherwise the user's confirmation runs
        // them, and a refusal fails the job with the report as its message.
        final String report = this.checksMissingFiles() ? this.buildMissingReport() : "";
        if (!report.isEmpty()) {
            this.project.confirm(report, () -> {
                this.runStages(options);

            }, () -> {
                this.complete(false, report);
            });
        } else {
            this.runStages(options);
        }
    }

    /**
     * Should we check the missing files?
     */
    protected boolean checksMissingFiles() {
        return true;
    }

    /**
     * Builds at most two lines: one for missing files, and one for plugin devices in the
     * PLUGIN_MISSING state, counted over all device owners. With nothing missing it returns an
     * empty string. For example, 2 missing files and 1 missing plugin give "Project has 2 missing
     * file(s)", then "Project has 1 missing plugin(s)" on a new line.
     */
    private String buildMissingReport() {
        final StringBuilder stringBuilder = new StringBuilder();

        final int debt = this.project.getFileRegistry().getMissingCount();
        if (debt > 0) {
            stringBuilder.append("Project has " + debt + " missing file(s)");
        }

        int missingPluginCount = 0;
        for (final Object owner : this.project.getDeviceRegistry().getDeviceOwners()) {
            for (final AbstractPluginDevice device : (List<AbstractPluginDevice>) ((DeviceOwner) owner).getPluginDevices()) {
                if (device.getLoadState() == PluginLoadState.PLUGIN_MISSING) {
                    ++missingPluginCount;
                }
            }
        }
        if (missingPluginCount > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append('\n');
            }
            stringBuilder.append("Project has " + missingPluginCount + " missing plugin(s)");
        }

        return stringBuilder.toString();
    }

    private void runStages(final BounceOptions options) {
        assert Asserts.check(this.stages == null);
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(this.project.isOpen());
        assert Asserts.check(this.project.getActiveBounce() == null);

        this.project.setActiveBounce(this);

        // The mute state is switched off for the bounce, and its earlier state is remembered so
        // completeStage can switch it back on.
        this.restoreMutes = this.project.getMuteState().isEnabled();
        if (this.restoreMutes) {
            this.project.getMuteState().disable();
        }
        this.stageBuckets = new HashMap();
        final List tasksLeftInSegment = new ArrayList(this.tasks);
        final List trackList = this.project.getTrackList().getTracks();

        for (final BounceTask next : (List<BounceTask>) this.tasks) {
            final File outputFile = next.getOutputFile();
            if (outputFile != null) {
                // Output folders are created up front, and each task with an output file gets
                // fresh render settings from the subclass.
                outputFile.getParentFile().mkdirs();
                next.setRenderSettings(this.createRenderSettings());
            }
        }

        // Each track's output channel is captured here so completeStage can restore it once all
        // stages are done.
        if (!this.allowsOutputChannels()) {
            this.outputChannels = new OutputChannel[trackList.size()];
            int i = 0;
            for (final Track2 tk : (List<Track2>) trackList) {
                this.outputChannels[i] = OutputChannel.capture(tk);
                ++i;
            }
        }

        // Each pass starts a new stage from the first remaining task and moves into it every
        // remaining task that canJoin its bucket, in list order. For tasks A, B and C, where B can
        // join A's bucket and C cannot, the first pass yields a stage holding A and B and the
        // second a stage holding C.
        while (!tasksLeftInSegment.isEmpty()) {
            BounceStage stage = null;
            BounceTask segmentStartTask = null;
            List bucket = null;
            final Iterator iterator = tasksLeftInSegment.iterator();
            while (iterator.hasNext()) {
                final BounceTask next2 = (BounceTask) iterator.next();

                if (stage == null) {
                    stage = next2.createStage(options);
                    segmentStartTask = next2;
                    bucket = new ArrayList();
                    this.stageBuckets.put(stage, bucket);
                }
                assert Asserts.check(stage != null);
                assert Asserts.check(segmentStartTask != null);

                if (next2.canJoin(bucket)) {
                    stage.addSource(next2.createSource(options));
                    bucket.add(next2);
                    iterator.remove();
                }
            }
            assert Asserts.check(stage != null);
        }

        assert Asserts.check(!this.stageBuckets.isEmpty());
        assert Asserts.check(this.stages == null);

        this.stages = new ArrayList(this.stageBuckets.keySet());
        Collections.sort(this.stages, AudioBounceJob.stageOrder);

        // allow each stage to prepare itself
        for (final BounceStage stage2 : (List<BounceStage>) this.stages) {
            stage2.prepare(this);
        }

        // In a dry run nothing is rendered: the stages are only prepared, and completion is queued
        // as a success instead.
        if (!this.project.isDryRun()) {
            for (final BounceStage stage2 : (List<BounceStage>) this.stages) {
                final List bucket = (List) this.stageBuckets.get(stage2);
                assert Asserts.check(bucket != null);
                assert Asserts.check(!bucket.isEmpty());

                // Before each stage renders, a master bounce prepares every track; otherwise only
                // that stage's own tasks are prepared. Both are queued on the audio engine ahead
                // of the render.
                if (!this.allowsOutputChannels()) {
                    this.audioEngine.schedule(() -> {
                        final BounceTask bounceTask = (BounceTask) bucket.get(0);
                        if (bounceTask.isMasterBounce()) {
                            for (final Track2 tk2 : (List<Track2>) trackList) {
                                tk2.prepareForBounce();
                            }
                        } else {
                            for (final BounceTask bounceTask2 : (List<BounceTask>) bucket) {
                                bounceTask2.prepare();
                            }
                        }
                    });
                }

                this.audioEngine.schedule(() -> {
                    this.project.renderStage(stage2);
                });
            }
        }

        // Queued after all renders, this runs onBounceComplete inside the render session, and the
        // finished flag guards against a second run.
        this.audioEngine.schedule(() -> {
            this.audioEngine.beginSession(this.renderSession);
            assert Asserts.check(!this.finished);

            this.finished = true;
            this.onBounceComplete();

            this.audioEngine.endSession();
        });

        if (this.project.isDryRun()) {
            this.audioEngine.schedule(() -> {
                this.audioEngine.beginSession(this.renderSession);
                this.complete(true, "");
                this.audioEngine.endSession();
            });
        }
    }

    protected boolean allowsOutputChannels() {
        return false;
    }

    public void cancelStages() {
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(this.stages != null);

        if (this.stages != null) {
            for (int i = this.stages.size() - 1; i >= 0; --i) {
                ((BounceStage) this.stages.get(i)).cancel();
            }
        }
    }

    public boolean isBounced() {
        assert Asserts.check(this.isProjectReady());
        return this.bounced;
    }

    protected abstract RenderSettings createRenderSettings();

    protected abstract void onBounceComplete();

    /**
     * Only the readiness of the first stage in sorted order starts the progress task.
     */
    public void onStageReady(final BounceStage stage) {
        assert Asserts.check(stage != null);
        assert Asserts.check(this.stages != null);
        assert Asserts.check(this.stages.contains(stage));

        if (stage == this.stages.get(0)) {
            this.startProgress();
        }
    }

    /**
     * Counters and the error log are updated on the caller's thread, while finishing the tasks is
     * queued on the audio engine.
     */
    public final void finishStage(final BounceStage stage, final boolean success, final String errorMessage) {
        assert Asserts.check(this.isProjectReady());

        if (!success) {
            Asserts.log.warn("Error bouncing audio: " + errorMessage);
        }
        ++this.completedCount;
        if (success) {
            ++this.successCount;
        } else {
            this.errorLog += errorMessage + "\n";
        }
        this.audioEngine.schedule(() -> {
            this.completeStage(stage, success, errorMessage);
        });
    }

    protected void complete(final boolean success, final String errorMessage) {
        assert Asserts.check(this.isProjectReady());

        // On failure, every task not yet done is finished with the error and the user sees the
        // message. Project changes recorded by the undo session from applyAction are then undone.
        if (!success) {
            for (final BounceTask bounceTask : (List<BounceTask>) this.tasks) {
                if (!bounceTask.isDone()) {
                    bounceTask.finish(false, errorMessage, null);
                }
            }
            Asserts.log.warn("Error bouncing audio: " + errorMessage);
            this.project.showError(errorMessage);

            if (this.undoSession != null && this.undoSession.hasChanges()) {
                this.project.undo();
            }
        }
        // The active bounce is cleared only if it is set, and the latch is always counted down so
        // waiters are released.
        if (this.project.getActiveBounce() != null) {
            assert Asserts.check(this.project.getActiveBounce() == this);
            this.project.setActiveBounce((AudioBounceJob) null);
        }

        this.doneLatch.countDown();
    }

    private void completeStage(final BounceStage stage, final boolean success, final String errorMessage) {
        assert Asserts.check(this.isProjectReady());
        this.audioEngine.beginSession(this.renderSession);
        // Task finishes are grouped into one undo step when an undo session exists.
        if (this.undoSession != null) {
            this.undoSession.beginGroup();
        }

        for (final BounceTask bounceTask : (List<BounceTask>) this.stageBuckets.get(stage)) {
            bounceTask.finish(success, errorMessage, stage.getResult());
        }
        if (this.undoSession != null) {
            this.undoSession.endGroup();
        }
        // The last stage to finish does the cleanup: it stops progress, restores captured outputs
        // and muting, marks the job bounced, and reports success only when every stage succeeded.
        if (this.completedCount == this.stages.size()) {
            if (this.progressMeter != null) {
                this.stopProgress();
            }
            if (!this.allowsOutputChannels()) {
                for (final OutputChannel outputChannel : this.outputChannels) {
                    outputChannel.restore();
                }
            }

            if (this.restoreMutes) {
                this.project.getMuteState().enable();
            }
            assert Asserts.check(!this.bounced);
            this.bounced = true;

            this.complete(this.successCount == this.stages.size(), this.errorLog);
        }
        this.audioEngine.endSession();
    }

    public void reportProgress(final BounceStage bounceStage, final double n) {
        assert Asserts.check(this.isProjectReady());

        if (this.progressMeter != null) {
            final int size = this.stages.size();
            // Overall progress is the finished stages plus the current stage's fraction, each
            // weighted by 1/size. With 4 stages, 1 done and the current one at 0.5, the value is
            // 0.25 + 0.125 = 0.375.
            final double n2 = this.completedCount / (double) size + n / size;
            assert Asserts.check(n2 >= 0.0 && n2 <= 1.0);
            assert Asserts.check(n2 >= this.progressMeter.getDoubleValue());
            this.progressMeter.setDoubleValue(n2);
        }
    }

    private void startProgress() {
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(this.progressMeter == null);

        (this.progressMeter = new SemaphoreWorker(this, this.getProject().getTaskOwner(), this.getBounceName())).start();
    }

    private void stopProgress() {
        assert Asserts.check(this.isProjectReady());
        assert Asserts.check(this.progressMeter != null);

        this.progressMeter.release();
        this.progressMeter = null;
    }

    protected boolean applyAction(final ProductDefinition productDefinition) {
        assert Asserts.check(this.isProjectReady());

        // When the action applies, the document's undo session is kept so that a failed bounce can
        // undo the action in complete.
        final boolean applied = productDefinition.apply(this.project, this.getBounceName());

        if (applied) {
            final UndoTracker tracker = UndoTracker.forDocument((DocumentModel) this.project);
            assert Asserts.check(tracker != null);

            if (tracker != null) {
                this.undoSession = tracker.getSession();
                assert Asserts.check(this.undoSession != null);
            }
        }
        return applied;
    }

    /**
     * The latch starts at one and reaches zero when complete runs, so a waiter blocks until the
     * job ends.
     */
    public CountDownLatch getDoneLatch() {
        return doneLatch;
    }

    static final Executor bounceExecutor = Executors.newSingleThreadExecutor();
    private final CountDownLatch doneLatch = new CountDownLatch(1);

    /**
     * The progress task ended. When that happened before every stage completed (the task was
     * cancelled), the stages still running are cancelled; after stopProgress nothing is left to do.
     */
    void onWorkerFinished() {
        this.audioEngine.schedule(() -> {
            if (this.progressMeter != null && this.stages != null && this.completedCount < this.stages.size()) {
                this.cancelStages();
            }
        });
    }

    /** Starts the job with the default bounce options. */
    public void start() {
        this.start(BounceOptions.DEFAULT);
    }

    /** The job's name, as its progress and tasks show it: its bounce name. */
    public String getName() {
        return getBounceName();
    }

    /** The document the job bounces in: its project. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getSession() {
        return getProject();
    }

    /** The requests attached to this job, whose ids its results are reported under. */
    private final List attachedItems = new ArrayList();

    /** Attaches a request to the job; its id is passed on when rendering ends. */
    protected void attachItem(final BounceRequest request) {
        assert Asserts.check(request != null);
        this.attachedItems.add(request);
    }
}
