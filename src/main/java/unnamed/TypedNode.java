/*
 * Base of the nodes in a project's track tree. It tells main, effect and master tracks apart by
 * the id of the node's atom observer. It walks the parent groups to answer containment, folding
 * and parameter ownership, and it passes enable, select and solo changes up to the parent group.
 * Clip insertions from the launcher and the arranger either adjust the project's active insert
 * command, when the same move repeats, or apply a new one. File imports place clips while a
 * ProductDefinition guard is held, release it, then import tempo. Subclasses supply storage:
 * length, children, slots, moving and deleting.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.DeviceChain;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.master.device.MasterDeviceRef;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

public abstract class TypedNode extends AbstractObservableItem implements DeviceNodeFacet {

    protected TypedNode() {
        super();
    }

    /**
     * Re-runs base initialisation, then gives the node a fresh random UUID and the default color,
     * so getIdentity changes after this call.
     */
    protected final void resetIdentity() {
        super.initBase();
        assignUuid(UUID.randomUUID());
        this.color = NodeColor.DEFAULT;
    }

    public TrackState createState() {
        return TrackState.createEmpty();
    }

    @Override
    public boolean isRoutable() {
        // A node counts as routable if it accepts clips or carries a PreviewState object.
        return canAcceptClips() || hasObject(PreviewState.class);
    }

    public boolean canAcceptClips() {
        return false;
    }

    /**
     * Whether the node's content is fixed, so that nothing (tempo automation) is imported into it:
     * a frozen track's is (TrackBase). Other nodes hold no frozen content.
     */
    public boolean hasFixedContent() {
        return false;
    }

    @Override
    public abstract Track2 getTrackBank();

    public abstract DeviceChain getDeviceChain();

    public abstract boolean setArmed2(boolean arm);

    public TypedTreeGroup getParentTrack() {
        return (TypedTreeGroup) findObject(TypedTreeGroup.class);
    }

    /** Whether the node sits inside the container: one of the groups above it, or its project. */
    public boolean isUnder(final Object container) {
        // The project test needs a non-null container, so null never matches. After that, groups
        // are compared by identity while climbing getParentTrack until it yields null.
        if (container != null && container == getProject()) {
            return true;
        }
        for (TypedTreeGroup group = getParentTrack(); group != null; group = group.getParentTrack()) {
            if (group == container) {
                return true;
            }
        }
        return false;
    }

    public abstract boolean insertDevice(Toggleable2 item);

    @Override
    public Element2 createInsertionPoint(ClipItem item) {
        return TrackHeaderInsertionPoint.forItem(this, false, item);
    }

    /**
     * Folded if its collection's descriptor has type code 2059. Otherwise the answer comes from
     * the parent group, recursively. A node with no parent group and another type code is not
     * folded.
     */
    @Override
    public boolean isFolded() {
        final Collection2 collection = getCollection();
        if (collection != null) {
            final int typeId = collection.getDescriptor().getTypeCode();
            if (typeId == 2059) {
                return true;
            }
        }
        final TypedTreeGroup parent = getParentGroup();
        if (parent != null) {
            return parent.isFolded();
        }
        return false;
    }

    public boolean isSelected() {
        // The cast requires every subclass that calls this to be a ProcessorHost, else it throws
        // ClassCastException. The key then comes from the lookup for that host.
        final ProcessorHost host = (ProcessorHost) this;
        final ProcessorLookup lookup = ProcessorLookup.forHost(host);
        final String key = lookup.getKey();
        return hasNamedParameter(key);
    }

    public boolean hasNamedParameter(final String key) {
        // Needs the node to be in a project whose parameter ref for the key exists. The ref's
        // owner group is the target that checkNamedParameter walks toward.
        final NamedParameterRef ref = getProject().getParameterRef(key);
        final TypedTreeGroup owner = ref.getOwner();
        return checkNamedParameter(key, owner);
    }

    /**
     * True at once if this node is the owner or the owner's root. Otherwise each step up needs a
     * parent that is the owner, or whose parameter is fixed, or this must be a master track whose
     * own parameter is linked, and then the parent repeats the check. Example: node under group A
     * under owner B, with A's parameter fixed: A passes, A recurses, its parent is B so it passes,
     * and B returns true as the owner.
     */
    protected boolean checkNamedParameter(final String key, final TypedTreeGroup expected) {
        assert Asserts.check(expected != null);
        assert Asserts.check(expected == getProject().getParameterRef(key).getOwner());
        if (this != expected && this != expected.getRoot()) {
            final TypedTreeGroup parent = getParentGroup();
            if (parent == null) {
                return false;
            }
            // Walk up only while each level passes the parameter on
            final boolean isControl = parent == expected || ((ParamState)parent.getParameter(key)).isFixed() || (isMasterTrack() && ((ParamHolder)getParameter(key)).isLinked());
            return isControl && parent.checkNamedParameter(key, expected);
        }
        return true;
    }

    public abstract void setPosition(final int newIndex);

    @Override
    protected void onNotify(final Object typeKey, final Object instanceKey, final Group group) {
        // Super runs first. Both the selection key and the change key then fire notifyEvent, and
        // other keys fire nothing extra.
        super.onNotify(typeKey, instanceKey, group);
        if (typeKey == NotifyKeys.SELECTION_KEY) {
            notifyEvent();
        }
        if (typeKey == NotifyKeys.CHANGE_KEY) {
            notifyEvent();
        }
    }

    /**
     * The three kind tests compare the observer's id with 2731 (main), 3002 (effect) and 1248
     * (master). Without an observer none of them holds.
     */
    @Override
    public boolean isMainTrack() {
        final AtomObserver observer = getAtomObserver();
        return observer != null && observer.getId() == 2731;
    }

    @Override
    public boolean isEffectTrack() {
        final AtomObserver observer = getAtomObserver();
        return observer != null && observer.getId() == 3002;
    }

    @Override
    public boolean isMasterTrack() {
        final AtomObserver observer = getAtomObserver();
        return observer != null && observer.getId() == 1248;
    }

    @Override
    public RoutingInfo getRouting() {
        if (isMainTrack()) {
            return RoutingInfo.MAIN_TRACK;
        }
        if (isEffectTrack()) {
            return RoutingInfo.EFFECT_TRACK;
        }
        if (isMasterTrack()) {
            return RoutingInfo.MASTER_TRACK;
        }
        return null;
    }

    public abstract int getLength();

    public abstract void growTracks(final int delta);

    public abstract void shrinkTracks(final int delta);

    /**
     * Changes the length by the difference only. For example, with 5 present, a target of 8 calls
     * growTracks(3), a target of 2 calls shrinkTracks(3), and 5 does nothing.
     */
    public void setCount(final int targetTotal) {
        assert Asserts.check(targetTotal >= 0);
        final int current = getLength();
        if (targetTotal > current) {
            growTracks(targetTotal - current);
        }
        else if (targetTotal < current) {
            shrinkTracks(current - targetTotal);
        }
    }

    @Override
    public void deleteClips(final List sourceTracks, final int targetSceneIndex, final boolean isCopy) throws TrackException {
        final Project prj = getProject();
        final CommandHolder task = prj.getActiveTask();
        if (task instanceof LauncherInsertCommand) {
            final LauncherInsertCommand command = (LauncherInsertCommand)task;
            if (command.getTarget() == this && command.getItems().equals(sourceTracks) && isCopy == command.isCopy()) {
                command.setIndex(targetSceneIndex);
                return;
            }
        }
        prj.applyActiveTask(new LauncherInsertCommand(this, sourceTracks, targetSceneIndex, isCopy));
    }

    private String getLauncherClipLabel() {
        return "Insert launcher clip from file";
    }

    @Override
    protected void applyStringsIndex(final String[] names, final int targetIndex, final boolean startEdit, final CopyParams copyMode, final Completion completion) {
        final Project prj = getProject();
        assert Asserts.check(prj != null);
        if (prj == null) {
            if (completion != null) {
                completion.fail("Document is null");
            }
            return;
        }
        prj.applyStrings(names, new StringsApplyOp(this, prj, canAcceptClips(), targetIndex, startEdit, copyMode, completion));
    }

    /**
     * A TrackException from placing releases the guard and reports failure, skipping the tempo
     * import and completion. When acquiring fails, completion is cast to ErrorCallback, so it
     * must implement that or be null.
     */
    private void importLauncherClips(final ImportFiles importFiles, final int index, final boolean append, final UndoCallback undoCallback, final Completion completion) {
        // Returns before any guard is built, so nothing is placed or imported.
        if (this.getProject() == null) {
            if (completion != null) {
                completion.fail("Document is null");
            }
            return;
        }
        final ProductDefinition guard = new LauncherImportGuard(this, importFiles, index, append);
        // The guard is released on both the failure path and the success path. The tempo import
        // runs only after release and only if placing succeeded.
        if (guard.acquire(this, this.getLauncherClipLabel())) {
            try {
                final List files = importFiles.getFiles();
                // A null command makes the inserters act outside any pending insert command.
                this.placeLauncherClips(files, index, append, null, undoCallback);
            }
            catch (TrackException e) {
                guard.release();
                if (completion != null) {
                    completion.fail(e);
                }
                return;
            }
            guard.release();
            LauncherClipOps.importTempoAutomation(this, importFiles, index);
            this.complete(completion);
        }
        else {
            this.reportFailure((ErrorCallback)completion, "Could not acquire the change guard.");
        }
    }

    private void finishLauncherImport(final MessageWriter writer, final ImportFiles importFiles, final int index, final boolean append) {
        if (this.getProject() == null) {
            writer.flush();
            return;
        }
    }

    /**
     * A move onto a non-master node spreads the inserters, and a copy or a master target stacks
     * them on this node. With no parent group, this node must itself be a TypedTreeGroup, and each
     * inserter appends at its end. For a main track, inserters take consecutive siblings from this
     * track's index and append once past the end. Example: index 2 of 4 with three inserters gives
     * children 2 and 3, then one appended.
     */
    void placeLauncherClips(final List sourceTracks, int targetSceneIndex, final boolean isCopy, final LauncherInsertCommand command, final UndoCallback undoCallback) throws TrackException {
        if (!isCopy && !this.isMasterTrack()) {
            final TypedTreeGroup trackSlots = this.getParentGroup();
            if (trackSlots == null) {
                final TypedTreeGroup rootTrackSlots = (TypedTreeGroup)this;
                for (final ClipInserter inserter : (List<ClipInserter>) sourceTracks) {
                    inserter.insertInto(rootTrackSlots, rootTrackSlots.size(), targetSceneIndex, command);
                }
            }
            else if (this.isMainTrack()) {
                int trackIndex = trackSlots.indexOf((TrackBase)this);
                for (final ClipInserter inserter2 : (List<ClipInserter>) sourceTracks) {
                    if (trackIndex < trackSlots.size()) {
                        inserter2.insertAt(trackSlots.getChild(trackIndex), targetSceneIndex, command);
                    }
                    else {
                        inserter2.insertInto(trackSlots, trackSlots.size(), targetSceneIndex, command);
                    }
                    ++trackIndex;
                }
            }
            else {
                // For an effect track, inserters go to consecutive slots from this node's index.
                // Those past getSlotCount are dropped: from index 3 of 4 slots, the second of two
                // inserters places nothing.
                assert Asserts.check(this.isEffectTrack());
                int trackIndex = trackSlots.indexOf((MidiNoteTarget)(Track2)this);
                for (final ClipInserter inserter2 : (List<ClipInserter>) sourceTracks) {
                    if (trackIndex < trackSlots.getSlotCount()) {
                        inserter2.insertAt(trackSlots.getSlotAt(trackIndex), targetSceneIndex, command);
                    }
                    ++trackIndex;
                }
            }
        }
        else {
            // Each inserter takes the next scene index, so a start of 5 with three inserters fills
            // 5, 6 and 7.
            for (final ClipInserter inserter3 : (List<ClipInserter>) sourceTracks) {
                inserter3.insertAt(this, targetSceneIndex, command);
                ++targetSceneIndex;
            }
        }
    }

    @Override
    public void moveClips(final List sourceTracks, final double targetPosition, final boolean isCopy, final WarpMode2 warpParams) throws TrackException {
        final Project prj = getProject();
        final CommandHolder task = prj.getActiveTask();
        if (task instanceof ArrangerInsertCommand) {
            final ArrangerInsertCommand command = (ArrangerInsertCommand)task;
            if (command.getTarget() == this && command.getItems().equals(sourceTracks) && command.isCopy() == isCopy && command.getMode() == warpParams) {
                command.setPosition(targetPosition);
                return;
            }
        }
        prj.applyActiveTask(new ArrangerInsertCommand(this, sourceTracks, targetPosition, isCopy, (WarpSettings)warpParams));
    }

    @Override
    protected void applyStringsValue(final String[] names, final double value, final boolean startEdit, final WarpSettings warpMode, final Completion completion) {
        final Project prj = getProject();
        // The operation is told whether this node accepts clips, as in the index variant.
        prj.applyStrings(names, new ArrangerStringsOp(this, prj, canAcceptClips(), value, startEdit, warpMode, completion));
    }

    /**
     * An empty file list is rejected before the project is checked. If the guard cannot be
     * acquired, or placing fails, failure is reported.
     */
    void importArrangerClips(final ImportFiles importFiles, final double targetPosition, final boolean isCopy, final WarpSettings warpParams, final Completion completion) {
        // An empty file list is reported before the project is looked at.
        if (importFiles.size() == 0) {
            this.reportFailure((ErrorCallback)completion, "Could not load files");
            return;
        }
        if (this.getProject() == null) {
            this.reportFailure((ErrorCallback)completion, "No longer in a project");
            return;
        }
        final ProductDefinition guard = new ArrangerImportGuard(this, importFiles, isCopy);
        // Same guard pattern as the launcher import. A failed acquire is reported straight through
        // completion instead of reportFailure.
        if (guard.acquire(this, this.getArrangerImportLabel())) {
            try {
                final List files = importFiles.getFiles();
                this.placeArrangerClips(files, targetPosition, isCopy, null, warpParams);
            }
            catch (TrackException e) {
                guard.release();
                if (completion != null) {
                    completion.fail(e);
                }
                return;
            }
            guard.release();
            ArrangerOps.importArrangerTempo(this, importFiles, targetPosition);
            this.complete(completion);
        }
        else if (completion != null) {
            completion.fail("Could not acquire the change guard.");
        }
    }

    /**
     * Same spreading rules as placeLauncherClips, with a time position in place of a scene index.
     */
    void placeArrangerClips(final List sourceTracks, final double targetPosition, final boolean isCopy, final ArrangerInsertCommand command, final WarpSettings warpParams) throws TrackException {
        if (!isCopy && !this.isMasterTrack()) {
            final TypedTreeGroup bundle = this.getParentGroup();
            if (bundle == null) {
                final TypedTreeGroup rootTrackSlots = (TypedTreeGroup)this;
                for (final ClipInserter inserter : (List<ClipInserter>) sourceTracks) {
                    inserter.insertInto(rootTrackSlots, rootTrackSlots.size(), targetPosition, command);
                }
            }
            else if (this.isMainTrack()) {
                int trackIndex = bundle.indexOf((TrackBase)this);
                for (final ClipInserter inserter2 : (List<ClipInserter>) sourceTracks) {
                    if (trackIndex < bundle.size()) {
                        inserter2.insertAt(bundle.getChild(trackIndex), targetPosition, command);
                    }
                    else {
                        inserter2.insertInto(bundle, bundle.size(), targetPosition, command);
                    }
                    ++trackIndex;
                }
            }
            else {
                assert Asserts.check(this.isEffectTrack());
                int trackIndex = bundle.indexOf((MidiNoteTarget)(Track2)this);
                for (final ClipInserter inserter2 : (List<ClipInserter>) sourceTracks) {
                    if (trackIndex < bundle.getSlotCount()) {
                        inserter2.insertAt(bundle.getSlotAt(trackIndex), targetPosition, command);
                    }
                    ++trackIndex;
                }
            }
        }
        else {
            // Copies are laid end to end. Starting at 4.0 with spans 2.0 and 1.5, the clips land
            // at 4.0 and 6.0.
            double position = targetPosition;
            for (final ClipInserter inserter3 : (List<ClipInserter>) sourceTracks) {
                inserter3.insertAt(this, position, command);
                position += inserter3.getSpan();
            }
        }
    }

    private void finishArrangerImport(final MessageWriter writer, final ImportFiles importFiles, final boolean isCopy) {
        if (this.getProject() == null) {
            writer.flush();
            return;
        }
    }

    private String getArrangerImportLabel() {
        return "Insert clip from file on arranger";
    }

    public void insertArrangerItems(final List items, final ContainerNode2 source, final double targetTime, final boolean isCopy, final WarpMode2 warpParams) throws TrackException {
        // The project is found through findObject here rather than getProject.
        final Project prj = (Project) this.findObject(Project.class);
        ArrangerOps.insertArrangerSource(prj, items, (Source)source, this, targetTime, isCopy, (WarpSettings)warpParams);
    }

    @Override
    protected void applyListByValue(final List items, final Source target, final double offset, final boolean isCopy, final WarpSettings warpParams, final Completion completion) {
        ArrangerOps.insertArrangerSourceAsync((Project)this.findObject(Project.class), items, target, this, offset, isCopy, warpParams, completion);
    }

    public void insertArrangerSlots(final List refs, final ClipSource2 source, final double targetTime, final boolean isCopy, final boolean preserveOffset, final WarpMode2 warpParams) throws TrackException {
        // The refs are copied into a new list before being handed on, as in the async variant
        // below.
        final List items = new ArrayList(refs);
        ArrangerOps.insertArrangerTreeItems(this.getProject(), items, (TreeItem)source, this, targetTime, isCopy, preserveOffset, (WarpSettings)warpParams);
    }

    @Override
    protected void applyListByRange(final List refs, final TreeItem source, final double targetTime, final boolean isCopy, final boolean preserveOffset, final WarpSettings warpParams, final Completion completion) {
        ArrangerOps.insertArrangerTreeItemsAsync(this.getProject(), new ArrayList(refs), source, this, targetTime, isCopy, preserveOffset, warpParams, completion);
    }

    public void insertLauncherItems(final List items, final ContainerNode2 source, final int targetSlot, final boolean isCopy, final boolean preserveOffset) throws TrackException {
        LauncherClipOps.insertLauncherSource((Project)this.findObject(Project.class), items, (Source)source, this, targetSlot, isCopy, preserveOffset);
    }

    @Override
    protected void applyListByIndex(final List params, final Source target, final int targetSlot, final boolean isCopy, final boolean preserveOffset, final CopyParams copyMode, final Completion completion) {
        LauncherClipOps.insertLauncherSourceWithCallback((Project)this.findObject(Project.class), params, target, this, targetSlot, isCopy, preserveOffset, copyMode, completion);
    }

    @Override
    protected void applyListByIndexRef(final List refs, final TreeItem items, final int targetPosition, final boolean isCopy, final CopyParams copyMode, final Completion completion) {
        LauncherClipOps.copyArrangerClips(this.getProject(), refs, items, this, targetPosition, isCopy, copyMode);
    }

    @Override
    public void insertClips(final List refs, final ClipSource2 source, final int targetSlot, final boolean isCopy) throws TrackException {
        LauncherClipOps.copyArrangerClipsSimple(this.getProject(), refs, (TreeItem)source, this, targetSlot, isCopy);
    }

    @Override
    public void duplicateTo(final int fromLength, final List slots, final TrackBase track, final double t0, final double t1, final boolean isCopy) throws TrackException {
        LauncherClipOps.copyArrangerTimeSelection(this.getProject(), this, fromLength, slots, (TypedNode)track, t0, t1, isCopy);
    }

    @Override
    public void duplicateToWith(final int fromLength, final List slots, final TrackBase track, final double t0, final double t1, final boolean isCopy, final ContentCopier copier, final Completion completion) {
        LauncherClipOps.copyTimeSelectionWithCallback(this.getProject(), this, fromLength, slots, (TypedNode)track, t0, t1, isCopy, (CopyParams)copier, completion);
    }

    public void copyClipsTo(final double t0, final double t1, final List items, final TrackBase destinationTrack, final double origin, final double duration, final boolean isCopy, final WarpMode2 warpParams, final boolean crossfade) throws TrackException {
        // Without a project, nothing is copied and no exception is raised.
        final Project project = this.getProject();
        if (project != null) {
            ArrangerOps.copyArrangerEvents(project, this, t0, t1, items, (TypedNode)destinationTrack, origin, duration, isCopy, crossfade, (WarpSettings)warpParams);
        }
    }

    public void copyClipsToAsync(final double t0, final double t1, final List items, final TrackBase destinationTrack, final double origin, final double duration, final boolean isCopy, final boolean crossfade, final WarpMode2 warpParams, final Completion completion) {
        ArrangerOps.copyArrangerEventsAsync(this.getProject(), this, t0, t1, items, (TypedNode)destinationTrack, origin, duration, isCopy, crossfade, (WarpSettings)warpParams, completion);
    }

    @Override
    public void copyTo(final int fromLength, final List items, final ContentNode node, final double t0, final double t1, final boolean isCopy) throws TrackException {
        final Project prj = this.getProject();
        // The variant without options updates the automation range. The one with options copies
        // automation to the clip launcher.
        prj.updateAutomationRange(this, fromLength, items, (Locator)node, t0, t1, isCopy);
    }

    @Override
    public void copyToWith(final int fromLength, final List items, final ContentNode node, final double t0, final double t1, final boolean isCopy, final CopyOptions options) {
        final Project prj = this.getProject();
        prj.copyAutomationToClipLauncher(this, fromLength, items, (Locator)node, t0, t1, isCopy, options);
    }

    /**
     * Runs a track operation over the items (ArrangerSelectionOp): the clips of the items that
     * start in t0..t1 go to the slot index of the target, as copyToWith places them, the options
     * keeping the copy's range, source and target.
     */
    public void apply(final com.drarovan.ramona.core.Context2 context, final int index, final List items, final Locator target,
            final double t0, final double t1, final boolean isCopy, final CopyOptions options, final TrackOperation operation) {
        final Project prj = this.getProject();
        if (prj != null) {
            prj.copyAutomationToClipLauncher(this, index, items, target, t0, t1, isCopy, options);
        }
    }

    /**
     * Detaches every slot whose source is missing or no longer accepts this node, by setting its
     * container to null.
     */
    public void releaseUnusedClips() {
        for (final ClipSlot slot : (Collection<ClipSlot>) this.slotMap.values()) {
            final Source source = slot.getSource();
            if (source == null || !source.accepts(this)) {
                slot.setContainer((ContainerNode2)null);
            }
        }
    }

    /**
     * The check lives only in the assertion, so the method returns true whenever assertions are
     * off or every slot passes.
     */
    public boolean areClipsValid() {
        for (final ClipSlot slot : (Collection<ClipSlot>) this.slotMap.values()) {
            assert Asserts.check((slot.getSource() != null) ? slot.getSource().accepts(this) : true);
        }
        return true;
    }

    public abstract List getScenes();

    @Override
    public abstract Source getChildAt(final int index);

    public abstract Source getClipAt(final int index);

    public final int getTotalCount() {
        // Indices below getPosition are children. The getLength indices after them are clips.
        return this.getPosition() + this.getLength();
    }

    public Source getItemAt(final int index) {
        assert Asserts.checkBounds(index >= 0);
        assert Asserts.checkBounds(index < this.getTotalCount());
        // Example: with position 3 and length 2, index 1 gives child 1, index 4 gives clip 1, and
        // 5 or more gives null once assertions are off.
        if (index >= this.getPosition() + this.getLength()) {
            return null;
        }
        final int position = this.getPosition();
        if (index < position) {
            return this.getChildAt(index);
        }
        return this.getClipAt(index - position);
    }

    protected abstract void insertTrack(final int index, final TypedTreeGroup group);

    protected abstract void removeTrack(final MessageWriter writer);

    @Override
    protected void onIntsChanged(final int[] positions, final int newIndex) {
        // An empty move does nothing.
        if (positions.length == 0) {
            return;
        }
        // The loop assumes positions are ascending. It marks the block contiguous only if each
        // entry is one above the one before.
        boolean adjacent = true;
        for (int k = 0; k < positions.length; ++k) {
            final int value = positions[k];
            if (k > 0 && value != positions[k - 1] + 1) {
                adjacent = false;
                break;
            }
        }
        // Moving a contiguous block onto or next to itself changes nothing
        if (adjacent && newIndex >= positions[0] && newIndex <= positions[positions.length - 1] + 1) {
            return;
        }
        // The old scene list is copied before the guard is taken, so computeMove can compare it
        // with the current list. If the guard cannot be acquired, nothing moves.
        final ProductDefinition guard = new SceneReorderGuard(this, positions, newIndex);
        final List oldList = new ArrayList(this.getScenes());
        if (guard.acquire(this, "Reorder Scenes")) {
            final int result = LaneListUtils.computeMove(newIndex, oldList, this.getScenes());
            this.moveItemsTo(positions, result);
            guard.release();
        }
    }

    public final void collectItems(final Collection collection, final LaneFilter filter) {
        this.forEachChild((Consumer<Track2>) track -> {
            // A null filter accepts every child.
            if (filter == null || filter.accepts(track)) {
                collection.add(track);
            }
        });
    }

    public abstract void forEachChild(final Consumer action);

    public abstract Stream streamChildren();

    public abstract boolean hasContent();

    public abstract void removeAt(final int index);

    protected abstract void moveItems(final MessageWriter writer, final int[] indices, final int target);

    protected abstract void moveItemsTo(final int[] indices, final int target);

    protected abstract void deleteItems(final int[] indices);

    /** The children of this node that are items of the project tree, in their order. */
    public List<com.drarovan.ramona.core.Group> getTreeItems() {
        final List<com.drarovan.ramona.core.Group> result = new ArrayList<>();
        this.forEachChild(child -> {
            if (child instanceof TreeItem && child instanceof com.drarovan.ramona.core.Group) {
                result.add((com.drarovan.ramona.core.Group) child);
            }
        });
        return result;
    }

    /**
     * Results follow the order of indices, and a repeated index repeats its child.
     */
    public List getItems(final int[] indices) {
        final List result = new ArrayList(indices.length);
        for (int i = 0; i < indices.length; ++i) {
            result.add(this.getChildAt(indices[i]));
        }
        return result;
    }

    protected abstract void duplicateItems(final int[] indices, final int target);

    public abstract void clearSlots();

    public abstract void setSelection(final Set selection);

    public abstract boolean hasSlot(final int index);

    /**
     * Scans down from position - 1 and returns the lowest index of the unbroken run for which
     * hasSlot holds. Example: position 5, slots at 4 and 3 but not 2, gives 3. If position - 1 has
     * no slot, or position is 0, it returns -1.
     */
    public int getTrailingFreeIndex() {
        int result = -1;
        for (int index = this.getPosition() - 1; index >= 0; --index) {
            if (!this.hasSlot(index)) {
                return result;
            }
            result = index;
        }
        return result;
    }

    public abstract int getPlaybackIndex();

    @Override
    protected void clearValue() {
        // Selects the child after the selected one, or child 0 when none is selected. With 4
        // children and child 3 selected, next is 4 and nothing is selected.
        final int selectedIndex = this.getSelectedIndex();
        assert Asserts.check(selectedIndex == -1 || (selectedIndex >= 0 && selectedIndex < this.getPosition()));
        final int next = (selectedIndex == -1) ? 0 : (selectedIndex + 1);
        if (next < this.getPosition()) {
            this.getChildAt(next).select(true);
        }
    }

    @Override
    protected void resetValue() {
        // Selects the child before the focused one. A focus of 0 or -1 selects nothing.
        final int i = this.getFocusIndex();
        assert Asserts.check(i == -1 || (i >= 0 && i < this.getPosition()));
        if (i > 0) {
            this.getChildAt(i - 1).select(true);
        }
    }

    public abstract int getFocusIndex();

    public abstract int getSelectedIndex();

    @Override
    protected void onEnabledChanged(final boolean oldValue) {
        super.onEnabledChanged(oldValue);
        final TypedTreeGroup parent = this.getParentGroup();
        if (parent != null) {
            if (this.enabled) {
                parent.setEnabled(true);
            }
            else {
                parent.refreshEnabled();
            }
        }
    }

    @Override
    protected void onSelectedChanged(final boolean oldValue) {
        super.onSelectedChanged(oldValue);
        final TypedTreeGroup parent = this.getParentGroup();
        if (parent != null) {
            if (this.selected) {
                parent.addToSelection();
            }
            else {
                parent.setSelected(false);
            }
        }
    }

    @Override
    protected void onSoloedChanged(final boolean oldValue) {
        super.onSoloedChanged(oldValue);
        final TypedTreeGroup parent = this.getParentGroup();
        if (parent == null) {
            return;
        }
        if (this.soloed) {
            parent.setSoloed(true);
        }
        else {
            parent.clearSolo();
        }
    }

    @Override
    protected void applyInput(final Completion completion) {
        final Project prj = this.getProject();
        Checks.check(prj != null, "Not in a project");
        if (prj != null) {
            TrackOperations.deleteTracksNow(prj, Collections.singletonList(this), completion);
        }
    }

    @Override
    protected void applyDefault() {
        this.setActivated(true);
    }

    @Override
    protected void triggerPress() {
        this.setActivated(false);
    }

    @Override
    protected void applyHold() {
        this.setActivated(!this.isActivated());
    }

    @Override
    protected void applyRelease() {
        final TypedTreeGroup parent = this.getParentGroup();
        if (parent == null) {
            return;
        }
        this.beginUndo("Activate Exclusively");
        final RoutingInfo trackInfo = this.getRouting();
        // Among the parent's child tracks (main) or effect tracks (effect), only this node stays
        // activated. For a master track, the parent's release runs instead.
        if (trackInfo == RoutingInfo.MAIN_TRACK) {
            for (final TypedNode track : (List<TypedNode>) parent.getChildTracks()) {
                track.setActivated(track == this);
            }
        }
        else if (trackInfo == RoutingInfo.EFFECT_TRACK) {
            for (final Track2 t : (List<Track2>) parent.getEffectTracks()) {
                t.setActivated(t == this);
            }
        }
        else if (trackInfo == RoutingInfo.MASTER_TRACK) {
            parent.release();
        }
        this.endUndo();
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
        // A node inside a group must report the same total count as its parent group.
        assert Asserts.check((this.getParentGroup() != null) ? (this.getParentGroup().getTotalCount() == this.getTotalCount()) : true);
        assert Asserts.checkInvariant(this.areClipsValid());
    }

    /** The master device this node sits under (itself or its nearest enclosing one), or null. */
    public MasterDeviceRef getMasterDevice() {
        return this instanceof MasterDeviceRef ? (MasterDeviceRef) this : this.findObject(MasterDeviceRef.class);
    }

    @Override
    public void refreshDevices() {
        final Project project = (Project) this.findObject(Project.class);
        if (project != null) {
            final MasterDeviceRef master = this.getMasterDevice();
            final Track2 track = (Track2)master.findObject(Track2.class);
            final MixerState mixer = track.getMixer();
            final ListView list = mixer.getChildTracks();
            list.setItem(master._getPosition());
            list.endHold();
        }
    }

    @Override
    protected void onAddedToProject(final Project prj, final AtomObserver observer, final Group group) {
        // Super runs first, then the project schedules an update.
        super.onAddedToProject(prj, observer, group);
        prj.scheduleUpdate();
    }

    @Override
    protected void onVisibleChanged(final boolean oldValue) {
        // Changing visibility asks the enclosing TypedTreeGroup, if any, to refresh its layout.
        super.onVisibleChanged(oldValue);
        final TypedTreeGroup parent = (TypedTreeGroup) this.findObject(TypedTreeGroup.class);
        if (parent != null) {
            parent.refreshLayout();
        }
    }

    @Override
    public MidiNoteTarget getEntry() {
        // The track bank must also be a MidiNoteTarget, or the cast throws.
        return (MidiNoteTarget) this.getTrackBank();
    }

    @Override
    public Source getSlot(final int index) {
        return this.getChildAt(index);
    }

    @Override
    public TrackState getState() {
        return this.createState();
    }

    /** Whether the node sits inside this one (see isUnder). */
    public boolean contains(final TypedNode node) {
        return node != null && node.isUnder(this);
    }

    /**
     * Adds the tracks that go with this node (the node itself when it is a track, and the tracks
     * inside it when it is a group) that the filter accepts.
     */
    public void collectDependents(final java.util.Set<Track2> tracks, final LaneFilter filter) {
        // A Set ignores repeats. Nested groups are visited recursively, and children that are not
        // TypedNode are skipped.
        if (this instanceof Track2 && (filter == null || filter.accepts(this))) {
            tracks.add((Track2) this);
        }
        if (this instanceof TypedTreeGroup) {
            for (Object child : ((TypedTreeGroup) this).getChildNodes()) {
                if (child instanceof TypedNode) {
                    ((TypedNode) child).collectDependents(tracks, filter);
                }
            }
        }
    }

    /** Whether one of the two nodes sits inside the other. */
    public boolean overlaps(final TypedNode other) {
        return other != null && (isUnder(other) || other.isUnder(this));
    }

    /** What the node is known by in messages: its uuid. */
    public java.util.UUID getIdentity() {
        return getUuid();
    }

    /** The track that backs the node (its track, as getTrackBank gives it). */
    public Track2 getBackingTrack() {
        return getTrackBank();
    }

    /** The track the node is, or the track it lies in; null outside any track. */
    public Track2 asTrack() {
        return this instanceof Track2 ? (Track2) this : (Track2) findAncestor(Track2.class);
    }

    /** Whether the group is this node or sits inside it. */
    public boolean contains(final com.drarovan.ramona.core.Group group) {
        for (com.drarovan.ramona.core.Group g = group; g != null; g = g.getParent()) {
            if (g == this) {
                return true;
            }
        }
        return false;
    }

    /** The node the typed node sits in (its parent); an event track built on the node hangs there. */
    public NodeParent getParentNode() {
        return getNode();
    }

    /** The lane the node lies in, or null while it is in none. */
    public Lane getLane() {
        return findAncestor(Lane.class);
    }
}
