/*
 * Counts parts of a project, checks each count against its own limit, and from the results decides
 * whether saving and exporting stay allowed. onAttach first clears the counts. It then walks the
 * root group track recursively, through its tracks, devices, parameters, sub-items and clip
 * stretch modes, and adds the root transport's slot count. Last, updateFlags compares each count
 * with its limit and sets primaryToggle when any comparison or the dirty flag holds; it then
 * derives secondaryToggle from active and tertiaryToggle from muted. Every setter that changes a
 * value schedules an update, which either runs at once or is coalesced into one deferred run on
 * the engine.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.PresetEntry;
import com.drarovan.flt.document.core.iface.RevisionedItem;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChildItem;
import com.drarovan.flt.document.core.master.device.ParamItem;
import com.drarovan.flt.document.core.master.device.PresetDevice;
import com.drarovan.flt.document.core.master.device.RackDevice;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class ChangeTracker extends TrackerBase {
    private boolean active;
    private Listenable cursorState;
    /**
     * Count of group tracks reached by the scan, other than the root's current track; compared
     * with startIndex.
     */
    private int deviceIndex;
    /**
     * Maps a preset device's UUID to its PresetEntry, only for devices whose record is missing or
     * stale; filled by a scan and cleared by reset.
     */
    private final HashMap deviceUuidMap = new HashMap();
    /**
     * Known records by UUID: a device is tracked only when its record is absent or stale. Replaced
     * entry by entry through setDeviceRecords.
     */
    final HashMap deviceRecords = new HashMap();
    private final BooleanSetting2 dirtyFlag = new BooleanSetting2(false);
    private boolean endEnabled = true;
    /**
     * Track limit. With the check enabled, the default -1 is passed even by a count of 0, because
     * 0 > -1.
     */
    private int endIndex = -1;
    private final BooleanSetting2 finishedFlag = new BooleanSetting2(false);
    private boolean gridEnabled = true;
    private int gridIndex = -1;
    private final BooleanSetting2 inputFlag = new BooleanSetting2(false);
    private boolean ignoreClips = false;
    private boolean ignoreDevices = false;
    private boolean ignoreModulators = false;
    private boolean ignoreTracks = false;
    private final BooleanSetting2 lockedFlag = new BooleanSetting2(false);
    private boolean muted;
    private boolean stepEnabled = true;
    private int stepIndex = -1;
    private Listenable loopState;
    /**
     * Count of folder tracks; compared with stepIndex.
     */
    private int clipIndex;
    final HashMap clipRecords = new HashMap();
    private final HashMap clipUuidMap = new HashMap();
    private final BooleanSetting2 changedFlag = new BooleanSetting2(false);
    private final BooleanSetting2 ownedFlag = new BooleanSetting2(false);
    private Listenable playheadState;
    private BooleanSetting2 primaryToggle = new BooleanSetting2(false);
    /**
     * Maps a stretch-mode UUID to a RevisionedItem for stretch modes not in excludedUuids; each
     * repeat sighting bumps the stored item's revision.
     */
    private final HashMap pendingUuidMap = new HashMap();
    /**
     * Slot count of the root transport, added in onAttach; compared with gridIndex.
     */
    private int padIndex;
    private final BooleanSetting2 readyFlag = new BooleanSetting2(false);
    private BooleanSetting2 secondaryToggle = new BooleanSetting2(false);
    private boolean rangeEnabled = true;
    private int rangeIndex = -1;
    private final BooleanSetting2 visibleFlag = new BooleanSetting2(false);
    /**
     * Count of rack devices; compared with rangeIndex.
     */
    private int sequenceIndex;
    /**
     * Stretch-mode UUIDs that the modulator part of the scan skips.
     */
    private final Set excludedUuids = new HashSet();
    private int startIndex = -1;
    private boolean startEnabled = true;
    private BooleanSetting2 tertiaryToggle = new BooleanSetting2(false);
    /**
     * Count of non-folder tracks that are not armed; compared with endIndex.
     */
    private int trackIndex;
    final HashMap trackRecords = new HashMap();
    private final HashMap trackUuidMap = new HashMap();
    private final BooleanSetting2 outputFlag = new BooleanSetting2(false);
    private final BooleanSetting2 selectionFlag = new BooleanSetting2(false);
    /**
     * True from when a deferred update is queued on the engine until that update has run, so
     * further changes in that window queue nothing more.
     */
    private boolean updatePending;
    /**
     * True when assertions are off for this class; the Asserts checks are then skipped entirely.
     */
    static final boolean assertionsDisabled = !ChangeTracker.class.desiredAssertionStatus();

    @Override
    public Listenable getFinishedState() {
        return getFinishedFlag();
    }

    @Override
    public Context2 copyAsContext() {
        return copy();
    }

    @Override
    public Listenable getReadyState() {
        return getReadyFlag();
    }

    /**
     * Starts from the base copy, then re-applies each setting through its setter, so any value
     * that differs from the base copy's schedules an update on the result. Records and exclusions
     * are copied entry by entry into the result's own collections, while the three listenables are
     * shared by reference.
     */
    @Override
    public ChangeTracker copy() {
        ChangeTracker result = super.copy();
        result.setActive(this.active);
        result.setMuted(this.muted);
        result.setStartRange(this.startEnabled, this.startIndex);
        result.setEndRange(this.endEnabled, this.endIndex);
        result.setStepRange(this.stepEnabled, this.stepIndex);
        result.setGridRange(this.gridEnabled, this.gridIndex);
        result.setRange(this.rangeEnabled, this.rangeIndex);
        result.setIgnoreDevices(this.ignoreDevices);
        result.setIgnoreTracks(this.ignoreTracks);
        result.setIgnoreClips(this.ignoreClips);
        result.setIgnoreModulators(this.ignoreModulators);
        result.setDeviceRecords(this.deviceRecords);
        result.setTrackRecords(this.trackRecords);
        result.setClipRecords(this.clipRecords);
        result.setExcludedUuids(this.excludedUuids);
        result.setPlayheadState(this.playheadState);
        result.setCursorState(this.cursorState);
        result.setLoopState(this.loopState);
        return result;
    }

    /**
     * Runs initialize, then completeInit, on the new tracker. The serial-id check runs only with
     * assertions enabled and throws AssertionError when it fails.
     */
    public static ChangeTracker newInstance() {
        ChangeTracker result = new ChangeTracker();
        result.initialize();
        result.completeInit();
        if (assertionsDisabled || Asserts.checkTracker(result.getSerialId())) {
            return result;
        }
        throw new AssertionError();
    }

    @Override
    public Group copyAsGroup() {
        return copy();
    }

    @Override
    public Listenable getOwnedState() {
        return getOwnedFlag();
    }

    @Override
    public Listenable getChangedState() {
        return getChangedFlag();
    }

    @Override
    public Object clone() {
        return copy();
    }

    protected ChangeTracker() {
    }

    protected final void initialize() {
        shiftSequenceIndexBase();
    }

    /**
     * Zeroes every count and clears every comparison flag and tracked map; limits, ignore options,
     * records and exclusions are kept. The count and flag setters schedule an update when a value
     * changes.
     */
    @Override
    public void reset() {
        setDeviceIndex(0);
        setTrackIndex(0);
        setClipIndex(0);
        setPadIndex(0);
        setSequenceIndex(0);
        setOutputFlag(false);
        setInputFlag(false);
        setSelectionFlag(false);
        setVisibleFlag(false);
        setLockedFlag(false);
        setDirtyFlag(false);
        this.deviceUuidMap.clear();
        this.trackUuidMap.clear();
        this.clipUuidMap.clear();
        this.pendingUuidMap.clear();
        // These four are cleared directly, without scheduling an update.
        this.changedFlag.setBoolValue(false);
        this.ownedFlag.setBoolValue(false);
        this.finishedFlag.setBoolValue(false);
        this.readyFlag.setBoolValue(false);
    }

    /**
     * Adds the delta through setDeviceIndex, so any non-zero delta schedules an update; the other
     * shift methods work the same way on their own counts.
     */
    public void shiftDeviceIndex(int shiftDeviceIndex) {
        setDeviceIndex(this.deviceIndex + shiftDeviceIndex);
    }

    public void shiftTrackIndex(int shiftTrackIndex) {
        setTrackIndex(this.trackIndex + shiftTrackIndex);
    }

    public void shiftClipIndex(int shiftClipIndex) {
        setClipIndex(this.clipIndex + shiftClipIndex);
    }

    public void shiftPadIndex(int shiftPadIndex) {
        setPadIndex(this.padIndex + shiftPadIndex);
    }

    public void shiftSequenceIndex(int shiftSequenceIndex) {
        setSequenceIndex(this.sequenceIndex + shiftSequenceIndex);
    }

    public void updateFlags() {
        // Each comparison flag is true only when its check is enabled and its count is strictly
        // above its limit. With startIndex 3, a deviceIndex of 3 leaves outputFlag false and 4
        // sets it.
        setOutputFlag(this.startEnabled && this.deviceIndex > this.startIndex);
        setInputFlag(this.endEnabled && this.trackIndex > this.endIndex);
        setSelectionFlag(this.stepEnabled && this.clipIndex > this.stepIndex);
        setVisibleFlag(this.gridEnabled && this.padIndex > this.gridIndex);
        setLockedFlag(this.rangeEnabled && this.sequenceIndex > this.rangeIndex);
        // Set true directly on every call, without scheduling an update.
        this.finishedFlag.setBoolValue(true);
        this.changedFlag.setBoolValue(true);
        this.ownedFlag.setBoolValue(true);
        this.readyFlag.setBoolValue(true);
        // True when any count passes its limit or the scan marked something dirty.
        updatePrimaryToggle(getOutputFlag().getBoolValue() || getInputFlag().getBoolValue()
                || getSelectionFlag().getBoolValue() || getVisibleFlag().getBoolValue()
                || getLockedFlag().getBoolValue() || this.dirtyFlag.getBoolValue());
        // Read after updatePrimaryToggle has stored the new value. With active true and muted
        // false, a passed limit makes secondaryToggle false, and tertiaryToggle stays false either
        // way.
        Boolean primary = this.primaryToggle.getBoxedValue();
        setSecondaryToggle(this.active && !primary.booleanValue());
        setTertiaryToggle(this.muted && !primary.booleanValue());
        // When the tracker has an owning project, that project is told to refresh after the flags
        // change.
        Project project = getProject();
        if (project != null) {
            project.refreshState();
        }
    }

    /**
     * The owner of type Project; when this is null, updateFlags skips the refresh.
     */
    public Project getProject() {
        return (Project) getOwner(Project.class);
    }

    public boolean isRelevantChange(AtomObserver observer) {
        int kind = observer.getKind();
        // True only for these seven fixed observer kinds.
        return kind == 1246 || kind == 1247 || kind == 659 || kind == 324 || kind == 2268 || kind == 2279 || kind == 6428;
    }

    @Override
    public void onAttach(Project project) {
        // reset must come first so that the counts start at zero, and updateFlags must come last
        // so that the comparisons see the finished counts.
        reset();
        // The root track must be a GroupTrack, otherwise this cast throws ClassCastException.
        scanContainer((GroupTrack) project.getRootTrack());
        shiftPadIndex(project.getRootTrack().getTransport().getSlotCount());
        updateFlags();
    }

    private void scanContainer(GroupTrack group) {
        // The root's current track is not counted; every other group reached adds one to
        // deviceIndex.
        if (group != group.getRoot().getCurrentTrack()) {
            shiftDeviceIndex(1);
        }
        // The group's tracks are its entries (getSubItems); its items are the clips of its own lane.
        for (TrackBase item : (List<TrackBase>) group.getSubItems()) {
            // Nested groups are walked depth first and are not passed to scanTrackNode themselves,
            // only their own entries and default entry.
            if (item instanceof GroupTrack) {
                scanContainer((GroupTrack) item);
                continue;
            }
            // Any entry that is not a group must be a Track2, otherwise the cast throws
            // ClassCastException.
            Track2 track = (Track2) item;
            // A track that is not a group is not a folder. The default entry is scanned last.
            if (!assertionsDisabled && !Asserts.check(!track.isFolder())) {
                throw new AssertionError();
            }
            scanTrackNode(track);
        }
        // Every group the walk reaches, the root included, has its default entry scanned as a
        // track node.
        scanTrackNode((Track2) group.getDefaultEntry());
    }

    private void scanTrackNode(Track2 track) {
        // A folder adds one to clipIndex. A non-folder adds one to trackIndex only when it is not
        // armed, so armed tracks add to no count.
        if (track.isFolder()) {
            shiftClipIndex(1);
        } else if (!track.isArmed()) {
            shiftTrackIndex(1);
        }
        // Devices are scanned on every track, whether it is armed, a folder or neither.
        track.forEachDevice((Consumer<ChainDevice>) this::scanDevice);
        if (!this.ignoreModulators) {
            for (ClipEditorBase clip : (List<ClipEditorBase>) track.getAllItems()) {
                if (clip instanceof ArrangerClip) {
                    // Every element of an arranger clip's source root must be an AudioClipEvent,
                    // otherwise this cast throws ClassCastException.
                    for (ClipElement element : (List<ClipElement>) ((ArrangerClip) clip).getSource().getRoot().getElements()) {
                        WarpMode stretchMode = ((AudioClipEvent) element).getStretchMode();
                        // Any stretch mode not excluded sets the dirty flag. The first sighting of
                        // its id stores a new RevisionedItem; each later sighting bumps the
                        // revision of the stored item.
                        if (!this.excludedUuids.contains(stretchMode.getId())) {
                            setDirtyFlag(true);
                            RevisionedItem prev = (RevisionedItem) this.pendingUuidMap.putIfAbsent(stretchMode.getId(),
                                    new RevisionedItem(stretchMode.getId(), UndoRegistry.getInstance().getTrackerFor(stretchMode)));
                            if (prev != null) {
                                prev.bumpRevision();
                            }
                        }
                    }
                }
            }
        }
    }

    private void scanDevice(ChainDevice device) {
        // A rack device only adds to sequenceIndex and gets no preset tracking, but its params and
        // sub-items are still scanned below.
        if (device instanceof RackDevice) {
            shiftSequenceIndex(1);
        } else if (!this.ignoreDevices && (device instanceof PresetDevice)) {
            PresetDevice presetDevice = (PresetDevice) device;
            UUID id = presetDevice.computeName();
            BaseChain record = (BaseChain) this.deviceRecords.get(id);
            // Tracking happens only when no record exists for the id or the existing record is
            // stale.
            if (record == null || record.isStale()) {
                PresetEntry entry = new PresetEntry(id, presetDevice.getVersion(), record);
                // The first sighting of an id stores the new entry. A repeat calls retain on the
                // stored entry instead and drops the new one.
                PresetEntry existing = (PresetEntry) this.deviceUuidMap.putIfAbsent(id, entry);
                if (existing != null) {
                    existing.retain();
                } else {
                    existing = entry;
                }
                // Dirty when there is no record, or when the stored entry's reference count
                // exceeds the record's count.
                if (record == null || existing.getRefCount() > record.getCount()) {
                    setDirtyFlag(true);
                }
            }
        }
        // Every device, racks included, has its parameters scanned through scanSend and its
        // sub-items through scanTrack.
        device.streamParams().forEach(this::scanSend);
        device.streamSubItems().forEach(this::scanTrack);
    }

    /**
     * Same tracking as for preset devices, keyed by the item's id UUID in trackUuidMap against
     * trackRecords, and switched off by ignoreTracks.
     */
    private void scanTrack(ChildItem item) {
        UUID id = item.getId().getUuid();
        BaseChain record = (BaseChain) this.trackRecords.get(id);
        if (!this.ignoreTracks && (record == null || record.isStale())) {
            PresetEntry entry = new PresetEntry(id, item.getVersion(), record);
            PresetEntry existing = (PresetEntry) this.trackUuidMap.putIfAbsent(id, entry);
            if (existing != null) {
                existing.retain();
            } else {
                existing = entry;
            }
            if (record == null || existing.getRefCount() > record.getCount()) {
                setDirtyFlag(true);
            }
        }
    }

    /**
     * Same tracking, keyed by the UUID of a new state snapshot of the parameter, in clipUuidMap
     * against clipRecords, and switched off by ignoreClips.
     */
    private void scanSend(ParamItem item) {
        UUID id = item.createStateSnapshot().getUuid();
        BaseChain record = (BaseChain) this.clipRecords.get(id);
        if (!this.ignoreClips && (record == null || record.isStale())) {
            PresetEntry entry = new PresetEntry(id, item.getVersion(), record);
            PresetEntry existing = (PresetEntry) this.clipUuidMap.putIfAbsent(id, entry);
            if (existing != null) {
                existing.retain();
            } else {
                existing = entry;
            }
            if (record == null || existing.getRefCount() > record.getCount()) {
                setDirtyFlag(true);
            }
        }
    }

    // Runs the update right away, or coalesces it into one deferred run when an engine is present.
    private void scheduleUpdate() {
        // canUpdate must hold whenever a setter changes a value; with assertions enabled, a
        // failing check throws AssertionError.
        if (!assertionsDisabled && !Asserts.check(canUpdate())) {
            throw new AssertionError();
        }
        ProcessorLookup engine = getEngine();
        if (engine != null) {
            // While one run is queued, further calls queue nothing, and the queued run sees every
            // value stored by the time it runs.
            if (!this.updatePending) {
                this.updatePending = true;
                engine.whenReady(() -> {
                    runUpdate();
                    // Cleared only after the run, so changes made during runUpdate itself queue no
                    // further run.
                    this.updatePending = false;
                });
            }
        } else {
            runUpdate();
        }
    }

    private void runUpdate() {
        applyUpdate();
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    /**
     * Schedules the update before storing the field, so without an engine the update runs at once
     * and still sees the old value. The other value setters follow the same order.
     */
    public void setActive(boolean active) {
        if (active != this.active) {
            scheduleUpdate();
        }
        this.active = active;
    }

    public void setMuted(boolean muted) {
        if (muted != this.muted) {
            scheduleUpdate();
        }
        this.muted = muted;
    }

    @Override
    public Listenable getPrimaryToggle() {
        return this.primaryToggle;
    }

    /**
     * Private, because the value is only derived, inside updateFlags.
     */
    private void updatePrimaryToggle(boolean primaryToggle) {
        if (primaryToggle != this.primaryToggle.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.primaryToggle.assign(primaryToggle);
    }

    @Override
    public Listenable getSecondaryToggle() {
        return this.secondaryToggle;
    }

    public void setSecondaryToggle(boolean secondaryToggle) {
        if (secondaryToggle != this.secondaryToggle.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.secondaryToggle.assign(secondaryToggle);
    }

    public Listenable getTertiaryToggle() {
        return this.tertiaryToggle;
    }

    public void setTertiaryToggle(boolean tertiaryToggle) {
        if (tertiaryToggle != this.tertiaryToggle.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.tertiaryToggle.assign(tertiaryToggle);
    }

    @Override
    public int getStartIndex() {
        return this.startIndex;
    }

    /**
     * A change in either the enabled switch or the limit schedules one update. outputFlag itself
     * changes only at the next updateFlags.
     */
    public void setStartRange(boolean start, int length) {
        if (start != this.startEnabled || length != this.startIndex) {
            scheduleUpdate();
        }
        this.startEnabled = start;
        this.startIndex = length;
    }

    @Override
    public int getEndIndex() {
        return this.endIndex;
    }

    public void setEndRange(boolean end, int length) {
        if (end != this.endEnabled || length != this.endIndex) {
            scheduleUpdate();
        }
        this.endEnabled = end;
        this.endIndex = length;
    }

    @Override
    public int getStepIndex() {
        return this.stepIndex;
    }

    public void setStepRange(boolean step, int length) {
        if (step != this.stepEnabled || length != this.stepIndex) {
            scheduleUpdate();
        }
        this.stepEnabled = step;
        this.stepIndex = length;
    }

    @Override
    public int getGridIndex() {
        return this.gridIndex;
    }

    public void setGridRange(boolean grid, int length) {
        if (grid != this.gridEnabled || length != this.gridIndex) {
            scheduleUpdate();
        }
        this.gridEnabled = grid;
        this.gridIndex = length;
    }

    @Override
    public int getRangeIndex() {
        return this.rangeIndex;
    }

    public void setRange(boolean range, int length) {
        if (range != this.rangeEnabled || length != this.rangeIndex) {
            scheduleUpdate();
        }
        this.rangeEnabled = range;
        this.rangeIndex = length;
    }

    @Override
    public Listenable getOutputFlag() {
        return this.outputFlag;
    }

    public void setOutputFlag(boolean outputFlag) {
        if (outputFlag != this.outputFlag.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.outputFlag.assign(outputFlag);
    }

    @Override
    public Listenable getInputFlag() {
        return this.inputFlag;
    }

    public void setInputFlag(boolean inputFlag) {
        if (inputFlag != this.inputFlag.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.inputFlag.assign(inputFlag);
    }

    @Override
    public Listenable getSelectionFlag() {
        return this.selectionFlag;
    }

    public void setSelectionFlag(boolean selectionFlag) {
        if (selectionFlag != this.selectionFlag.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.selectionFlag.assign(selectionFlag);
    }

    @Override
    public Listenable getVisibleFlag() {
        return this.visibleFlag;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        if (visibleFlag != this.visibleFlag.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.visibleFlag.assign(visibleFlag);
    }

    @Override
    public Listenable getLockedFlag() {
        return this.lockedFlag;
    }

    public void setLockedFlag(boolean lockedFlag) {
        if (lockedFlag != this.lockedFlag.getBoxedValue().booleanValue()) {
            scheduleUpdate();
        }
        this.lockedFlag.assign(lockedFlag);
    }

    @Override
    public int getDeviceIndex() {
        return this.deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        if (deviceIndex != this.deviceIndex) {
            scheduleUpdate();
        }
        this.deviceIndex = deviceIndex;
    }

    @Override
    public int getTrackIndex() {
        return this.trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        if (trackIndex != this.trackIndex) {
            scheduleUpdate();
        }
        this.trackIndex = trackIndex;
    }

    @Override
    public int getClipIndex() {
        return this.clipIndex;
    }

    public void setClipIndex(int clipIndex) {
        if (clipIndex != this.clipIndex) {
            scheduleUpdate();
        }
        this.clipIndex = clipIndex;
    }

    @Override
    public int getPadIndex() {
        return this.padIndex;
    }

    public void setPadIndex(int padIndex) {
        if (padIndex != this.padIndex) {
            scheduleUpdate();
        }
        this.padIndex = padIndex;
    }

    @Override
    public int getSequenceIndex() {
        return this.sequenceIndex;
    }

    public void setSequenceIndex(int sequenceIndex) {
        if (sequenceIndex != this.sequenceIndex) {
            scheduleUpdate();
        }
        this.sequenceIndex = sequenceIndex;
    }

    /**
     * Plain stores: these schedule no update and take effect at the next scan.
     */
    public void setIgnoreDevices(boolean ignoreDevices) {
        this.ignoreDevices = ignoreDevices;
    }

    public void setIgnoreTracks(boolean ignoreTracks) {
        this.ignoreTracks = ignoreTracks;
    }

    public void setIgnoreClips(boolean ignoreClips) {
        this.ignoreClips = ignoreClips;
    }

    public void setIgnoreModulators(boolean ignoreModulators) {
        this.ignoreModulators = ignoreModulators;
    }

    /**
     * Copies the entries into this tracker's own map. The argument must be a different map,
     * because passing this same map would clear it before copying and leave it empty.
     */
    public void setDeviceRecords(HashMap deviceRecords) {
        this.deviceRecords.clear();
        this.deviceRecords.putAll(deviceRecords);
    }

    public void setTrackRecords(HashMap trackRecords) {
        this.trackRecords.clear();
        this.trackRecords.putAll(trackRecords);
    }

    public void setClipRecords(HashMap clipRecords) {
        this.clipRecords.clear();
        this.clipRecords.putAll(clipRecords);
    }

    /**
     * Copies the ids in, so later changes to the argument do not show here.
     */
    public void setExcludedUuids(Collection excludedUuids) {
        this.excludedUuids.clear();
        this.excludedUuids.addAll(excludedUuids);
    }

    /**
     * Only the scans set it true and only reset sets it false; updateFlags folds it into
     * primaryToggle.
     */
    private void setDirtyFlag(boolean dirtyFlag) {
        if (this.dirtyFlag.getBoolValue() != dirtyFlag) {
            scheduleUpdate();
        }
        this.dirtyFlag.setBoolValue(dirtyFlag);
    }

    /**
     * The live map, not a copy: reset clears it and the next scan refills it.
     */
    @Override
    public HashMap getDeviceUuidMap() {
        return this.deviceUuidMap;
    }

    @Override
    public HashMap getTrackUuidMap() {
        return this.trackUuidMap;
    }

    @Override
    public HashMap getClipUuidMap() {
        return this.clipUuidMap;
    }

    @Override
    public HashMap getPendingUuidMap() {
        return this.pendingUuidMap;
    }

    /**
     * The concrete settings that the Listenable getters above return.
     */
    public BooleanSetting2 getOwnedFlag() {
        return this.ownedFlag;
    }

    public BooleanSetting2 getChangedFlag() {
        return this.changedFlag;
    }

    public BooleanSetting2 getReadyFlag() {
        return this.readyFlag;
    }

    public BooleanSetting2 getFinishedFlag() {
        return this.finishedFlag;
    }

    public Listenable getPlayheadState() {
        return this.playheadState;
    }

    /**
     * Stored as given; copy hands the same object on to the copy.
     */
    public void setPlayheadState(Listenable playheadState) {
        this.playheadState = playheadState;
    }

    public Listenable getCursorState() {
        return this.cursorState;
    }

    public void setCursorState(Listenable cursorState) {
        this.cursorState = cursorState;
    }

    public void setLoopState(Listenable loopState) {
        this.loopState = loopState;
    }

    public Listenable getLoopState() {
        return this.loopState;
    }

    // The names the application's licence step gives these (FloatMainApplication.applyExportSettings):
    // saving and exporting stay allowed only while no count passes its limit (secondary/tertiary toggle).

    public void setSaveEnabled(boolean enabled) {
        // Goes through setActive, from which updateFlags derives secondaryToggle.
        setActive(enabled);
    }

    public void setExportEnabled(boolean enabled) {
        // Goes through setMuted, from which updateFlags derives tertiaryToggle.
        setMuted(enabled);
    }

    /** Whether the project may be saved (written to its file) now: save enabled and no limit passed. */
    public Listenable getExportSetting() {
        return getSecondaryToggle();
    }

    /** Whether exporting (a MIDI file, a preset) is allowed now: export enabled and no limit passed. */
    public Listenable midiExportEnabled() {
        return getTertiaryToggle();
    }

    /** Tracks (non-folder tracks that are not armed). */
    public void setTrackLimit(boolean enabled, int limit) {
        // Compared strictly: with a limit of 5, five counted tracks stay within it and a sixth
        // passes it.
        setEndRange(enabled, limit);
    }

    /** Scenes (the root transport's slots). */
    public void setSceneLimit(boolean enabled, int limit) {
        // Compared with the slot count that onAttach adds.
        setGridRange(enabled, limit);
    }

    public void setDeviceLimit(boolean enabled, int limit) {
        // Compared with deviceIndex, the count of group tracks other than the root's current one.
        setStartRange(enabled, limit);
    }

    public void setPluginLimit(boolean enabled, int limit) {
        // Compared with clipIndex, the count of folder tracks.
        setStepRange(enabled, limit);
    }

    public void setModulatorLimit(boolean enabled, int limit) {
        // Compared with sequenceIndex, the count of rack devices.
        setRange(enabled, limit);
    }

    /** Counts the project again against the limits now set. */
    public void applyTo(Project project) {
        // New limits count only after this call: the limit setters schedule an update but do not
        // recompute the comparison flags.
        onAttach(project);
    }

    // The licence's other answers for the project, kept with its limits (restricted until the licence says otherwise).
    private boolean pluginHostingRestricted = true;
    private boolean controllerRestricted = true;
    private boolean audioInputRestricted = true;
    private boolean recordingRestricted = true;
    private String edition;
    private long expiry;
    private Set featureSet = new HashSet();
    private String upgradeInfo;

    public void setPluginHostingRestricted(boolean restricted) {
        this.pluginHostingRestricted = restricted;
    }

    public void setControllerRestricted(boolean restricted) {
        this.controllerRestricted = restricted;
    }

    public void setAudioInputRestricted(boolean restricted) {
        this.audioInputRestricted = restricted;
    }

    public void setRecordingRestricted(boolean restricted) {
        this.recordingRestricted = restricted;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setFeatureSet(Set featureSet) {
        this.featureSet = featureSet;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    // The trial as the licence step reports it (a demo until it says otherwise).
    private Object trialState;
    private int trialDays;
    private Set trialOptions = new HashSet();

    public void setTrialState(Object trialState) {
        this.trialState = trialState;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public void setTrialOptions(Set trialOptions) {
        this.trialOptions = trialOptions;
    }
}
