/*
 * Exposes a clip editor target to control-surface scripts as a grid of steps. Each cell maps to a
 * MIDI key (base key plus row) and to a beat-time span (base step plus column, times the step
 * size). Public methods check their arguments on the control-surface thread and hand the work to
 * exec, whose do* bodies assert they run on the document thread and then read or edit the NoteClip
 * of the current target. updateGrid recomputes each visible cell's note state and the four scroll
 * flags from the note rows. It runs when the target changes and on scrolling, and after step-size
 * changes through a timer batched behind mHasInvalidatedGrid. connectToTarget and
 * disconnectFromTarget bind and release the clip's attributes, listeners and parent track, and
 * playback positions are turned into an absolute playing step.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.ColorValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.StepDataChangedCallback;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.Clip;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableBeatTimeValue;
import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.extension.controller.api.SettableColorValue;
import com.drarovan.extension.controller.api.SettableEnumValue;
import com.drarovan.extension.controller.api.SettableRangedValue;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.values.AbsBeatTimeProxy;
import com.drarovan.flt.control_surface.values.BeatTimeProxy;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;
import com.drarovan.flt.control_surface.values.RangedValueProxy;
import com.drarovan.flt.control_surface.values.RelativeBeatTimeProxy;
import com.drarovan.flt.control_surface.values.SettableBooleanValueProxy;
import com.drarovan.flt.control_surface.values.SettableColorValueProxy;
import com.drarovan.flt.control_surface.values.SettableEnumAttributeProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.HierarchyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import unnamed.ApiUsageException;
import unnamed.AssertUtil;
import unnamed.BeatTimeMath;
import unnamed.ClipContentSettings;
import unnamed.ClipEditorTarget;
import unnamed.ClipEvent;
import unnamed.ClipObject;
import unnamed.ClipSlot;
import unnamed.ClipTiming;
import unnamed.FixedGrid;
import unnamed.Grid;
import unnamed.NoteClip;
import unnamed.NoteEvent;
import unnamed.NoteKeyMap;
import unnamed.NoteRow;
import unnamed.NoteSelection;
import unnamed.SelectableEvent;
import unnamed.SelectionChangeListener;
import unnamed.SlotOperation;
import unnamed.TrackObject;
import unnamed.ValueChangeEvent;
import unnamed.EventListener;

/**
 * Implements Clip by forwarding to a ClipEditorTarget that may be absent; without a target the
 * step-editing methods return without effect.
 */
public class ClipProxy extends ControlSurfaceDocumentObjectProxy<ClipEditorTarget> implements Clip {
    /**
     * Turns each playback-position change of the note clip's timeline into a playing step; it is
     * registered only while a note clip is connected.
     */
    private EventListener mPlaybackPositionListener = event -> onPlaybackPositionChanged((ValueChangeEvent) event);
    /**
     * Added to the clip's hierarchy notifier in connectToTarget and removed in
     * disconnectFromTarget, for note clips only.
     */
    private HierarchyListener mHierarchyListener = new ClipProxyClosure2(this);
    /**
     * Added to the target's note selection notifier for the whole connection, for every clip type.
     */
    private SelectionChangeListener mSelectionChangeListener = new ClipProxyClosure3(this);
    /**
     * Fixed grid spaced one step apart; it is rebuilt whenever the step size changes and is the
     * grid that quantize snaps to.
     */
    private Grid mStepGrid;
    /**
     * Grid dimensions are fixed at construction; they bound x and y validation and the size of
     * mSteps.
     */
    private final int mGridHeight;
    private final int mGridWidth;
    /**
     * One step object per cell in row-major order, so cell (x, y) sits at index x + y *
     * mGridWidth; the list is built once and never resized.
     */
    private List<ClipProxyStep> mSteps;
    /**
     * MIDI channel used for note-row lookups and inserts in setStep, clearStep, clearSteps(y),
     * selectStepContents and updateGrid; toggleStep reads the track's note-input channel instead.
     */
    private int mChannel;
    /**
     * Lowest visible key, kept within 0..127; row y shows key mBaseKey + y.
     */
    private int mBaseKey;
    /**
     * Absolute index of the first visible step; column x covers step mBaseStep + x.
     */
    private int mBaseStep;
    /**
     * Last step reported through mPlayingStep, with -1 meaning nothing is playing; used to skip
     * repeated updates.
     */
    private int mLastPlaybackStep = -1;
    /**
     * Length of one step in beat time, 0.25 by default and replaced only through setStepSize with
     * a value above zero.
     */
    private double mStepSize = 0.25;
    /**
     * Recomputed at the end of every updateGrid.
     */
    private final ComputedBooleanValue mCanScrollKeysUp;
    private final ComputedBooleanValue mCanScrollKeysDown;
    private final ComputedBooleanValue mCanScrollStepsBackwards;
    private final ComputedBooleanValue mCanScrollStepsForwards;
    /**
     * One lane proxy per grid row, or null when the grid has no rows; the bank updater is null in
     * the same case.
     */
    private NoteLaneProxy[] mNoteLanes;
    private final ListValueBankItemTargetUpdater mNoteLanesBankUpdater;
    private SettableBooleanValueProxy mShuffle;
    private RangedValueProxy mAccent;
    private SettableBooleanValueProxy mIsLoopEnabled;
    private BeatTimeProxy mPlayStart;
    private BeatTimeProxy mPlayStop;
    private BeatTimeProxy mLoopStart;
    private BeatTimeProxy mLoopLength;
    /**
     * Set while a grid refresh is pending so further requests coalesce; updateGridFromTimer clears
     * it after refreshing.
     */
    boolean mHasInvalidatedGrid = false;
    /**
     * Proxy of the clip's parent track, created once and retargeted in connectToTarget.
     */
    private final TrackProxy mTrackSection;
    private final SettableColorValueProxy mColor;
    /**
     * Absolute step index under the playhead, -1 when stopped or disconnected.
     */
    private final ComputedIntegerValue mPlayingStep;
    /**
     * Step-data callbacks, added only during driver initialisation and invoked on the
     * control-surface thread.
     */
    private final List<StepDataChangedCallback> mStepDataChangedCallbacks = new ArrayList<>(2);
    /**
     * Pending delayed grid refresh scheduled by doSetStepSize, or null.
     */
    private TimerTask mUpdateTimerTask = null;
    /**
     * These three are bound to the clip object's launch attributes in connectToTarget and cleared
     * on disconnect.
     */
    private final SettableEnumAttributeProxy mLaunchQuantization;
    private final SettableBooleanValueProxy mUseLoopStartAsQuantizationReference;
    private final SettableBooleanValueProxy mLegato;

    /**
     * Builds the fixed cell and lane structures for a gridWidth by gridHeight grid; all later
     * index and range checks depend on these sizes.
     */
    public ClipProxy(ControlSurfaceObject object, String key, int gridWidth, int gridHeight) {
        super(object);
        setKey(key);
        this.mGridHeight = gridHeight;
        this.mGridWidth = gridWidth;
        mBaseKey = 0;
        mStepGrid = new FixedGrid(mStepSize);
        mSteps = new ArrayList<>(this.mGridHeight * this.mGridWidth);
        // Rows in the outer loop give the row-major order that updateGrid indexes by; with width
        // 16, cell (3, 2) lands at index 35.
        for (int y = 0; y < gridHeight; y++) {
            for (int x = 0; x < gridWidth; x++) {
                mSteps.add(new ClipProxyStep(this, x, y));
            }
        }
        // A grid with no rows gets no lanes and no bank updater, and connect and disconnect check
        // mNoteLanes before touching the updater.
        if (this.mGridHeight > 0) {
            mNoteLanes = new NoteLaneProxy[this.mGridHeight];
            for (int lane = 0; lane < this.mGridHeight; lane++) {
                // Lane keys extend the clip's key with "/NoteLane" and the row number, and each
                // lane is registered as a child proxy.
                String laneKey = key + "/NoteLane" + lane;
                NoteLaneProxy proxy = new NoteLaneProxy(this, laneKey, lane);
                mNoteLanes[lane] = proxy;
                addChild(proxy);
            }
            mNoteLanesBankUpdater = new ListValueBankItemTargetUpdater(this, mNoteLanes);
        } else {
            mNoteLanes = null;
            mNoteLanesBankUpdater = null;
        }
        mShuffle = new SettableBooleanValueProxy(this);
        mAccent = new RangedValueProxy(this);
        mIsLoopEnabled = new SettableBooleanValueProxy(this);
        mPlayStart = new AbsBeatTimeProxy(this);
        mPlayStop = new AbsBeatTimeProxy(this);
        mLoopStart = new AbsBeatTimeProxy(this);
        mLoopLength = new RelativeBeatTimeProxy(this);
        mColor = new SettableColorValueProxy(this);
        mTrackSection = new TrackProxy(this, "ClipParentTrack", -1, 0, 1);
        // Scroll flags start false and the playing step -1 until updateGrid or playback sets them.
        mCanScrollKeysDown = new ComputedBooleanValue(this, false);
        mCanScrollKeysUp = new ComputedBooleanValue(this, false);
        mCanScrollStepsBackwards = new ComputedBooleanValue(this, false);
        mCanScrollStepsForwards = new ComputedBooleanValue(this, false);
        mPlayingStep = new ComputedIntegerValue(this, -1);
        mLaunchQuantization = new LaunchQuantizationProxy(this, true);
        mUseLoopStartAsQuantizationReference = new SettableBooleanValueProxy(this);
        mLegato = new SettableBooleanValueProxy(this);
    }

    @Override
    public Class<ClipEditorTarget> getTargetType() {
        return ClipEditorTarget.class;
    }

    @Override
    protected ProjectDocument getDocumentFromTarget(ClipEditorTarget target) {
        return target.getDocument();
    }

    /**
     * Returns the shared computed value; the deprecated add*Observer methods register on these
     * same objects, so both styles see the same updates.
     */
    @Override
    public BooleanValue canScrollKeysUp() {
        newSince(2);
        return mCanScrollKeysUp;
    }

    @Override
    public void addCanScrollKeysUpObserver(BooleanValueChangedCallback callback) {
        deprecated(1, 2, "Use canScrollKeysUp() instead");
        mCanScrollKeysUp.addValueObserver(callback);
    }

    @Override
    public BooleanValue canScrollKeysDown() {
        newSince(2);
        return mCanScrollKeysDown;
    }

    @Override
    public void addCanScrollKeysDownObserver(BooleanValueChangedCallback callback) {
        deprecated(1, 2, "Use canScrollKeysDown() instead");
        mCanScrollKeysDown.addValueObserver(callback);
    }

    @Override
    public BooleanValue canScrollStepsBackwards() {
        newSince(2);
        return mCanScrollStepsBackwards;
    }

    @Override
    public void addCanScrollStepsBackwardsObserver(BooleanValueChangedCallback callback) {
        deprecated(1, 2, "Use canScrollStepsBackwards() instead");
        mCanScrollStepsBackwards.addValueObserver(callback);
    }

    @Override
    public BooleanValue canScrollStepsForwards() {
        newSince(2);
        return mCanScrollStepsForwards;
    }

    @Override
    public void addCanScrollStepsForwardObserver(BooleanValueChangedCallback callback) {
        deprecated(1, 2, "Use canScrollStepsForwards() instead");
        mCanScrollStepsForwards.addValueObserver(callback);
    }

    /**
     * A page moves the key window by the grid height, for example 8 keys for 8 rows.
     */
    @Override
    public void scrollKeysPageUp() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doScrollKeysBy(mGridHeight));
    }

    @Override
    public void scrollKeysPageDown() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doScrollKeysBy(-mGridHeight));
    }

    /**
     * The move is dropped, not clamped: base key 124 with delta 8 gives 132 and nothing changes,
     * and delta -1 from key 0 is ignored likewise.
     */
    private void doScrollKeysBy(int delta) {
        assert AssertUtil.check(isDocumentThread());
        int newBaseKey = mBaseKey + delta;
        if (newBaseKey >= 0 && newBaseKey <= 127) {
            doScrollToKey(newBaseKey);
        }
    }

    @Override
    public void scrollKeysStepUp() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doScrollKeysBy(1));
    }

    @Override
    public void scrollKeysStepDown() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doScrollKeysBy(-1));
    }

    @Override
    public void scrollToKey(int key) {
        assert AssertUtil.check(isControlSurfaceThread());
        // Keys outside 0..127 are rejected here before queuing, so doScrollToKey's assertion
        // holds.
        validKey(key);
        exec(() -> doScrollToKey(key));
    }

    private void doScrollToKey(int baseKey) {
        assert AssertUtil.check(isDocumentThread());
        assert AssertUtil.check(baseKey >= 0 && baseKey <= 127);
        // Without a target the new base key is still stored and takes effect at the next grid
        // update.
        if (baseKey != this.mBaseKey) {
            this.mBaseKey = baseKey;
            if (getTarget() != null) {
                updateGrid();
            }
        }
    }

    @Override
    public void scrollToStep(int step) {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doScrollToStep(step));
    }

    private void doScrollToStep(int baseStep) {
        assert AssertUtil.check(isDocumentThread());
        // Unlike the key, the base step is stored only while a target is connected; it is not
        // clamped, and canScrollStepsBackwards only reports whether it is above zero.
        if (getTarget() != null && this.mBaseStep != baseStep) {
            this.mBaseStep = baseStep;
            updateGrid();
        }
    }

    @Override
    public void setName(String name) {
        assert AssertUtil.check(isControlSurfaceThread());
        notNull(name, "name");
        exec(() -> doSetName(name));
    }

    private void doSetName(String name) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        // Any clip type can be renamed; without a target or clip object nothing happens.
        if (target != null && target.getClipObject() != null) {
            target.getClipObject().setName(name);
        }
    }

    @Override
    public void scrollStepsPageForward() {
        // Paging moves the step window by the grid width; step scrolling checks no range here.
        exec(() -> doScrollStepsBy(mGridWidth));
    }

    @Override
    public void scrollStepsPageBackwards() {
        exec(() -> doScrollStepsBy(-mGridWidth));
    }

    @Override
    public void scrollStepsStepForward() {
        exec(() -> doScrollStepsBy(1));
    }

    @Override
    public void scrollStepsStepBackwards() {
        exec(() -> doScrollStepsBy(-1));
    }

    private void doScrollStepsBy(int delta) {
        assert AssertUtil.check(isDocumentThread());
        doScrollToStep(mBaseStep + delta);
    }

    @Override
    public void toggleStep(int x, int y, int insertVelocity) {
        assert AssertUtil.check(isControlSurfaceThread());
        validPosition(x, y);
        inRange(insertVelocity, 0, 127, "insertVelocity");
        exec(() -> doToggleStep(x, y, insertVelocity));
    }

    /**
     * Toggles one cell: if its time span holds any event on its key those events are removed,
     * otherwise one note of exactly one step length is inserted.
     */
    private void doToggleStep(int x, int y, int insertVelocity) {
        assert AssertUtil.check(isDocumentThread());
        NoteClip clip = getClip();
        if (clip == null) {
            return;
        }
        ClipEditorTarget target = getTarget();
        assert AssertUtil.check(target != null);
        int channel = clip.getTrack().getNoteInput().getChannel();
        int keyForY = getKeyForY(y);
        // Example: base step 4, x 2 and step size 0.25 give a cell start of 1.5 and an end of
        // 1.7499, so a note starting at 1.75 belongs to the next cell.
        double timeForCell = getTimeForCell(x);
        // Slightly shorter than a full step so the next step's notes are excluded
        double endTime = timeForCell + getStepSize() - 0.0001;
        if (MidiPitchConverter.isValidNote(keyForY)) {
            NoteRow row = clip.getNoteKeyMap().getNoteRow(channel, keyForY, false);
            List events;
            if (row != null) {
                events = row.getEventsInRange(timeForCell, endTime);
            } else {
                events = Collections.EMPTY_LIST;
            }
            // The selection is cleared in both branches, before the insert or the removal.
            target.getNoteSelection().clear();
            // Velocity 127 inserts at about 1.0 and 64 at about 0.504.
            if (events.isEmpty()) {
                // Velocity is scaled from 0..127 to 0..1
                clip.insertNote(timeForCell, mStepSize, channel, keyForY, insertVelocity * 0.007874016F, target.getNoteSelection().getSelectionContext());
            } else {
                // Every event found in the span is removed; as updateGrid's continuation state
                // shows, this can include notes that start before the cell.
                for (ClipEvent event : (List<ClipEvent>) events) {
                    row.removeEvent(event);
                }
            }
        }
    }

    @Override
    public void setStep(int x, int y, int insertVelocity, double insertDuration) {
        assert AssertUtil.check(isControlSurfaceThread());
        validPosition(x, y);
        inRange(insertVelocity, 0, 127, "insertVelocity");
        greaterThan(insertDuration, 0.0, "insertDuration");
        // Duration must be above zero and is rounded with BeatTimeMath.round before queuing.
        exec(() -> doSetStep(x, y, insertVelocity, BeatTimeMath.round(insertDuration)));
    }

    /**
     * Inserts without removing existing notes in the cell and leaves the selection untouched.
     */
    private void doSetStep(int x, int y, int insertVelocity, double duration) {
        assert AssertUtil.check(isDocumentThread());
        NoteClip clip = getClip();
        if (clip == null) {
            return;
        }
        ClipEditorTarget target = getTarget();
        assert AssertUtil.check(target != null);
        int key = y + mBaseKey;
        double timeForCell = getTimeForCell(x);
        // Rows above key 127 are skipped: with base key 124, row 5 maps to key 129 and nothing is
        // inserted.
        if (key >= 0 && key < 128) {
            clip.insertNote(timeForCell, duration, mChannel, key, insertVelocity * 0.007874016F, target.getNoteSelection().getSelectionContext());
        }
    }

    @Override
    public void clearStep(int x, int y) {
        assert AssertUtil.check(isControlSurfaceThread());
        validPosition(x, y);
        exec(() -> doClearStep(x, y));
    }

    /**
     * Removes the notes in the cell's time span on its key; the selection is cleared only when the
     * key is in range.
     */
    private void doClearStep(int x, int y) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (target != null) {
            NoteClip clip = getClip();
            if (clip == null) {
                return;
            }
            int key = y + mBaseKey;
            double timeForCell = getTimeForCell(x);
            double endTime = timeForCell + getStepSize() - 0.0001;
            if (key >= 0 && key < 128) {
                NoteRow row = clip.getNoteKeyMap().getNoteRow(mChannel, key, false);
                if (row != null) {
                    for (NoteEvent note : (List<NoteEvent>) row.getEventsInRange(timeForCell, endTime)) {
                        row.removeEvent(note);
                    }
                }
                target.getNoteSelection().clear();
            }
        }
    }

    @Override
    public void clearSteps() {
        exec(() -> doClearSteps());
    }

    /**
     * Removes every event on the clip's timeline across the full range from -Double.MAX_VALUE to
     * Double.MAX_VALUE, not just the visible steps, then clears the selection.
     */
    private void doClearSteps() {
        ClipEditorTarget target = getTarget();
        if (target != null) {
            NoteClip clip = getClip();
            if (clip == null) {
                return;
            }
            clip.getTimeline().removeEventsInRange(-1.7976931348623157E308, Double.MAX_VALUE);
            target.getNoteSelection().clear();
        }
    }

    @Override
    public void clearSteps(int y) {
        validY(y);
        exec(() -> doClearSteps(y));
    }

    /**
     * Clears the whole note row for row y's key at every time, not only in the visible columns;
     * the selection is left as it is.
     */
    private void doClearSteps(int y) {
        assert AssertUtil.expect(isDocumentThread());
        if (getTarget() != null) {
            NoteClip clip = getClip();
            if (clip == null) {
                return;
            }
            int key = y + mBaseKey;
            if (key >= 0 && key < 128) {
                NoteRow row = clip.getNoteKeyMap().getNoteRow(mChannel, key, false);
                if (row != null) {
                    row.clear();
                }
            }
        }
    }

    @Override
    public void selectStepContents(int x, int y, boolean clearCurrentSelection) {
        validPosition(x, y);
        exec(() -> doSelectStepContents(x, y, clearCurrentSelection));
    }

    /**
     * Adds one selection item per event in the cell span, optionally after clearing; with no note
     * row nothing is added, but the requested clear still happens.
     */
    private void doSelectStepContents(int x, int y, boolean clearCurrentSelection) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (target != null) {
            NoteClip clip = getClip();
            if (clip == null) {
                return;
            }
            int key = y + mBaseKey;
            double timeForCell = getTimeForCell(x);
            double endTime = timeForCell + getStepSize() - 0.0001;
            if (key >= 0 && key < 128) {
                NoteRow row = clip.getNoteKeyMap().getNoteRow(mChannel, key, false);
                List events;
                if (row != null) {
                    events = row.getEventsInRange(timeForCell, endTime);
                } else {
                    events = Collections.EMPTY_LIST;
                }
                NoteSelection selection = target.getNoteSelection();
                if (clearCurrentSelection) {
                    selection.clear();
                }
                for (SelectableEvent event : (List<SelectableEvent>) events) {
                    selection.add(event.createSelectionItem(0, false));
                }
            }
        }
    }

    @Override
    public void setStepSize(double lengthInBeatTime) {
        assert AssertUtil.check(isControlSurfaceThread());
        greaterThan(lengthInBeatTime, 0.0, "lengthInBeatTime");
        exec(() -> doSetStepSize(lengthInBeatTime));
    }

    /**
     * A new size rebuilds the quantize grid at once, but the cell refresh is deferred through a
     * timer with a delay of 100, so quick successive changes share one refresh.
     */
    private void doSetStepSize(double stepSize) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (this.mStepSize != stepSize) {
            this.mStepSize = stepSize;
            mStepGrid = new FixedGrid(this.mStepSize);
            // No timer is scheduled while mHasInvalidatedGrid is already set or without a target;
            // the pending refresh reads mStepSize when it runs, so it sees the latest size.
            if (!mHasInvalidatedGrid && target != null) {
                mHasInvalidatedGrid = true;
                // Cancelling any earlier task keeps at most one delayed refresh outstanding.
                if (mUpdateTimerTask != null) {
                    mUpdateTimerTask.cancel();
                }
                mUpdateTimerTask = scheduleTimerTaskOnDocumentThread(this::updateGridFromTimer, 100L);
            }
        }
    }

    /**
     * Clears the flag and the task only after refreshing, so the next step-size change can
     * schedule again.
     */
    private void updateGridFromTimer() {
        assert AssertUtil.verify(isDocumentThread());
        assert AssertUtil.verify(mUpdateTimerTask != null);
        updateGrid();
        mHasInvalidatedGrid = false;
        mUpdateTimerTask = null;
    }

    private double getStepSize() {
        return mStepSize;
    }

    /**
     * Start time of column x; for example base step 8, x 3 and size 0.25 give 2.75.
     */
    private double getTimeForCell(int x) {
        return BeatTimeMath.round((mBaseStep + x) * getStepSize());
    }

    private int getKeyForY(int y) {
        return mBaseKey + y;
    }

    /**
     * Null without a target or when the clip object is not a NoteClip, which makes every
     * step-editing method return without effect.
     */
    private NoteClip getClip() {
        ClipEditorTarget target = getTarget();
        if (target != null && target.getClipObject() instanceof NoteClip) {
            return (NoteClip) target.getClipObject();
        }
        return null;
    }

    /**
     * Coalesces requests: only the first call while mHasInvalidatedGrid is clear schedules a
     * closure on the application scheduler, and later calls do nothing until the flag is cleared.
     */
    final void invalidateGrid() {
        if (!mHasInvalidatedGrid) {
            mHasInvalidatedGrid = true;
            StudioApplication.getScheduler().schedule(new ClipProxyClosure(this));
        }
    }

    /**
     * Recomputes each visible cell from the note rows, pushes the results into the step objects,
     * then sets the scroll flags; with no note clip every visible cell is set empty.
     */
    final void updateGrid() {
        assert AssertUtil.check(isDocumentThread());
        NoteClip clip = getClip();
        ClipEditorTarget target = getTarget();
        for (int x = 0; x < mGridWidth; x++) {
            double timeForCell = getTimeForCell(x);
            double endTime = timeForCell + getStepSize() - 0.0001;
            NoteKeyMap keyMap;
            if (clip != null) {
                assert AssertUtil.expect(clip.getAccess().canRead());
                keyMap = clip.getNoteKeyMap();
            } else {
                keyMap = null;
            }
            // Rows above the highest MIDI key are not updated
            int visibleRows = Math.min(127 - mBaseKey + 1, mGridHeight);
            // Example: base key 124 with 8 rows updates rows 0..3 (keys 124..127) and leaves rows
            // 4..7 as they were.
            for (int y = 0; y < visibleRows; y++) {
                ClipProxyStep step = mSteps.get(x + y * mGridWidth);
                int keyForY = getKeyForY(y);
                assert AssertUtil.check(MidiPitchConverter.isValidNote(keyForY));
                List events = Collections.emptyList();
                if (keyMap != null) {
                    NoteRow row = keyMap.getNoteRow(mChannel, keyForY, false);
                    if (row != null) {
                        events = row.getEventsInRange(timeForCell, endTime);
                    }
                }
                // 0 = empty, 1 = note continues from before this step, 2 = note starts in this step
                int noteState = 0;
                boolean hasSelectedNote = false;
                // If several notes match, the last one in event order decides the state.
                for (ClipEvent event : (List<ClipEvent>) events) {
                    NoteEvent note = (NoteEvent) event;
                    if (note.getKey() == keyForY) {
                        // A note starting at or after the cell start counts as starting here; one
                        // starting earlier, such as at 1.25 for a cell at 1.5, is a continuation.
                        noteState = note.getStartTime() >= timeForCell ? 2 : 1;
                        // target is non-null here because events are found only when getClip
                        // returned a clip, which requires a target.
                        if (target.getNoteSelection().contains(note)) {
                            hasSelectedNote = true;
                        }
                    }
                }
                step.setNoteState(noteState);
                step.setHasSelectedNote(hasSelectedNote);
            }
        }
        // Keys scroll down above key 0 and up while the top row is below key 127; with 8 rows, up
        // is allowed while the base key is under 120, and forwards whenever a note clip exists.
        mCanScrollKeysDown.setBoolValue(mBaseKey > 0);
        mCanScrollKeysUp.setBoolValue(mBaseKey < 128 - mGridHeight);
        mCanScrollStepsBackwards.setBoolValue(mBaseStep > 0);
        mCanScrollStepsForwards.setBoolValue(clip != null);
    }

    @Override
    public void addStepDataObserver(StepDataChangedCallback callback) {
        assert AssertUtil.check(isControlSurfaceThread());
        // The callback is stored only after the driver-initialisation and null checks pass.
        checkIsInitializingDriver();
        notNull(callback, "callback");
        mStepDataChangedCallbacks.add(callback);
    }

    @Override
    public IntegerValue playingStep() {
        newSince(2);
        return mPlayingStep;
    }

    @Override
    public void addPlayingStepObserver(IntegerValueChangedCallback callback) {
        deprecated(1, 2, "Use playingStep() instead");
        mPlayingStep.addValueObserver(callback);
    }

    @Override
    public SettableBooleanValueProxy getShuffle() {
        return mShuffle;
    }

    @Override
    public SettableRangedValue getAccent() {
        return mAccent;
    }

    @Override
    public SettableBeatTimeValue getPlayStart() {
        return mPlayStart;
    }

    @Override
    public SettableBeatTimeValue getPlayStop() {
        return mPlayStop;
    }

    @Override
    public SettableBooleanValueProxy isLoopEnabled() {
        return mIsLoopEnabled;
    }

    @Override
    public SettableBeatTimeValue getLoopStart() {
        return mLoopStart;
    }

    @Override
    public SettableBeatTimeValue getLoopLength() {
        return mLoopLength;
    }

    @Override
    public void addColorObserver(ColorValueChangedCallback callback) {
        deprecated(1, 2, "Use color().addValueObserver(callback)");
        mColor.addValueObserver(callback);
    }

    @Override
    public SettableColorValue color() {
        newSince(2);
        return mColor;
    }

    @Override
    public void duplicate() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(this::doDuplicate);
    }

    /**
     * Duplicates the clip's launcher slot and selects the copy, if the clip sits in a slot.
     * Otherwise the content of the clip object is duplicated.
     */
    private void doDuplicate() {
        assert AssertUtil.check(isDocumentThread());
        ProjectDocument document = getDocument();
        ClipEditorTarget target = getTarget();
        if (target != null && document != null) {
            ClipObject clipObject = target.getClipObject();
            // The clip counts as a launcher clip when it has a ClipSlot ancestor.
            ClipSlot slot = (ClipSlot) clipObject.getAncestor(ClipSlot.class);
            if (slot != null) {
                SlotOperation operation = document.getClipLauncher().createSlotOperation();
                operation.addSlot(slot);
                operation.duplicate();
                // Selects only when the operation actually created slots.
                if (operation.hasCreatedSlots()) {
                    operation.selectCreatedSlots();
                }
            } else {
                clipObject.duplicateContent();
            }
        }
    }

    @Override
    public void duplicateContent() {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(this::doDuplicateContent);
    }

    private void doDuplicateContent() {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (target != null) {
            // Works on any clip object, not only note clips, since it does not go through getClip;
            // doTranspose does the same.
            target.getClipObject().duplicateContent();
        }
    }

    @Override
    public void transpose(int semitones) {
        assert AssertUtil.check(isControlSurfaceThread());
        exec(() -> doTranspose(semitones));
    }

    private void doTranspose(int semitones) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (target != null) {
            target.getClipObject().transpose(semitones);
        }
    }

    @Override
    public void quantize(double amount) {
        assert AssertUtil.check(isControlSurfaceThread());
        // Accepts 0 < amount <= 1: 0.5 and 1.0 are queued, while 0 or 1.5 throw ApiUsageException
        // on the caller's thread.
        if (!(amount <= 0.0) && !(amount > 1.0)) {
            exec(() -> doQuantize(amount));
            return;
        }
        throw new ApiUsageException("Clip.quantize: amount parameter value should be greater than zero and maximal one.");
    }

    private void doQuantize(double amount) {
        assert AssertUtil.check(isDocumentThread());
        ClipEditorTarget target = getTarget();
        if (target != null) {
            // Snaps to mStepGrid, so the current step size sets the quantize spacing.
            target.quantize(amount, mStepGrid);
        }
    }

    @Override
    public Track getTrack() {
        return mTrackSection;
    }

    @Override
    protected void connectToTarget(ClipEditorTarget target) {
        assert AssertUtil.check(isDocumentThread());
        assert AssertUtil.check(target != null);
        ClipObject clipObject = target.getClipObject();
        ClipContentSettings settings = clipObject.getContentSettings();
        NoteClip clip = getClip();
        mUseLoopStartAsQuantizationReference.setTarget(clipObject.getUseLoopStartAsQuantizationReference());
        mLegato.setTarget(clipObject.getLegato());
        if (clip != null) {
            clip.getTimeline().addPlaybackPositionListener(mPlaybackPositionListener);
            clip.getHierarchyNotifier().addListener(mHierarchyListener);
        }
        target.getNoteSelection().getChangeNotifier().addListener(mSelectionChangeListener);
        // Lane proxies follow the clip's note lanes only when the grid has rows.
        if (mNoteLanes != null) {
            mNoteLanesBankUpdater.setTarget(clipObject.getNoteLaneContainer().getNoteLanes());
        }
        mShuffle.setTarget(settings.getShuffle());
        mAccent.setTarget(settings.getAccent());
        ClipTiming timing = settings.getTiming();
        mPlayStart.setTarget(timing.getPlayStart().getPosition());
        mPlayStop.setTarget(timing.getPlayStop().getPosition());
        mIsLoopEnabled.setTarget(timing.getLoopEnabled());
        mLoopStart.setTarget(timing.getLoopRegion().getPosition());
        mLoopLength.setTarget(timing.getLoopRegion().getLength());
        mColor.setTarget(clipObject.getColor(), clipObject.getHasColor());
        mLaunchQuantization.setTarget(clipObject.getLaunchQuantization());
        // The parent track proxy follows the clip's track, and when the clip sits in a launcher
        // slot the track's slot bank scrolls to that slot's scene.
        if (mTrackSection != null) {
            ClipLauncherSlotBankProxy clipLauncherSlots = mTrackSection.getClipLauncherSlots();
            TrackObject track = clipObject.getTrack();
            mTrackSection.setTarget(track);
            if (clipLauncherSlots != null) {
                ClipSlot slot = (ClipSlot) clipObject.getAncestor(ClipSlot.class);
                if (slot != null) {
                    clipLauncherSlots.scrollToScene(slot);
                }
            }
        }
        // connectObservers runs last, after every proxy has its target.
        connectObservers(clipObject);
    }

    @Override
    protected void disconnectFromTarget(ClipEditorTarget target) {
        assert AssertUtil.check(target != null);
        ClipObject clipObject = target.getClipObject();
        disconnectObservers(clipObject);
        NoteClip clip = getClip();
        if (mTrackSection != null) {
            mTrackSection.clearTarget();
        }
        if (clip != null) {
            clip.getTimeline().removePlaybackPositionListener(mPlaybackPositionListener);
            clip.getHierarchyNotifier().removeListener(mHierarchyListener);
        }
        clipObject.getContentSettings();
        mPlayStart.clearTarget();
        mPlayStop.clearTarget();
        mIsLoopEnabled.clearTarget();
        mLoopStart.clearTarget();
        mLoopLength.clearTarget();
        mColor.clearTarget();
        mShuffle.clearTarget();
        mAccent.clearTarget();
        if (mNoteLanes != null) {
            mNoteLanesBankUpdater.clearTarget();
        }
        mLaunchQuantization.clearTarget();
        mUseLoopStartAsQuantizationReference.clearTarget();
        mLegato.clearTarget();
        target.getNoteSelection().getChangeNotifier().removeListener(mSelectionChangeListener);
        setPlayingStep(-1);
    }

    @Override
    protected void targetChanged() {
        super.targetChanged();
        updateGrid();
    }

    final void sendNoteStateToObservers(int x, int y, int state) {
        // Runs on the document thread; the callback is queued so the observers run on the
        // control-surface thread, as notifyStepDataObservers asserts.
        assert AssertUtil.check(isDocumentThread());
        queueCallback(() -> notifyStepDataObservers(x, y, state));
    }

    private void notifyStepDataObservers(int x, int y, int state) {
        assert AssertUtil.check(isControlSurfaceThread());
        for (StepDataChangedCallback callback : mStepDataChangedCallbacks) {
            callback.stepStateChanged(x, y, state);
        }
    }

    private void setPlayingStep(int lastPlaybackStep) {
        assert AssertUtil.check(isDocumentThread());
        assert AssertUtil.check(lastPlaybackStep >= -1);
        // Only forwards real changes, so repeated positions within one step do not set the value
        // again.
        if (lastPlaybackStep != this.mLastPlaybackStep) {
            this.mLastPlaybackStep = lastPlaybackStep;
            mPlayingStep.setIntegerValue(lastPlaybackStep);
        }
    }

    private void validPosition(int x, int y) {
        validX(x);
        validY(y);
    }

    private void validKey(int key) {
        inRange(key, 0, 127, "key");
    }

    private void validX(int x) {
        // With a width of 16, valid x is 0..15.
        inRange(x, 0, mGridWidth - 1, "x");
    }

    private void validY(int y) {
        inRange(y, 0, mGridHeight - 1, "y");
    }

    @Override
    public SettableEnumValue launchQuantization() {
        newSince(8);
        return mLaunchQuantization;
    }

    @Override
    public SettableBooleanValue useLoopStartAsQuantizationReference() {
        newSince(8);
        return mUseLoopStartAsQuantizationReference;
    }

    @Override
    public SettableBooleanValue launchLegato() {
        newSince(8);
        return mLegato;
    }

    private void onPlaybackPositionChanged(ValueChangeEvent event) {
        // The playing step is absolute, counted from beat time 0, not relative to mBaseStep.
        double position = (Double) event.getNewValue();
        // A position of -1 means the clip is not playing
        assert AssertUtil.check(position >= 0.0 || position == -1.0);
        // Example: position 1.6 with step size 0.25 gives floor(6.4) = 6, and -1 maps to -1.
        setPlayingStep(position >= 0.0 ? (int) Math.floor(position / getStepSize()) : -1);
    }
}
