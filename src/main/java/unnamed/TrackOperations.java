/*
 * Carries out undoable track edits on a Project: deleting tracks, reordering them, inserting
 * copies of main and effect tracks, and copying or moving note channels into new tracks. Several
 * entry points hand their work to DeviceDispatch.runForAllWith as a lambda. That lambda opens a
 * ProductDefinition undo step with begin, makes the changes and closes the step with end; when
 * begin returns false, no change is made. Copies go through TrackMapper, which fills a list of new
 * tracks and returns a TrackMapping. copyDeviceState then walks source and mapped tracks to copy
 * lanes, clips and slots, and growTrackSpace adds room at the root node when positions exceed a
 * group's child count.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.undo.UndoContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TrackOperations {

    /**
     * The collection is copied into a list once, and that copy is what the deferred lambda reads.
     * DeviceDispatch.runForAllWith also receives onFinished.
     */
    public static void deleteTracks (final Project prj, final Collection tracksOrEffects, final Completion onFinished)
    {
        assert Asserts.check(prj != null);

        final List<TypedNode> trackBases = new ArrayList<TypedNode>(tracksOrEffects);
        // With nothing to delete, onFinished is finished straight away and no undo step is opened.
        if (trackBases.isEmpty()) {
            prj.finish(onFinished);
            return;
        }

        DeviceDispatch.runForAllWith(trackBases, () -> deleteTracksNow(prj, trackBases, onFinished), onFinished);
    }

    /**
     * Runs inside one undo step titled by count. If begin fails, the failure goes to onFinished
     * through reportFailure and finish is not called. The order is fixed: first gather and attach
     * dependents, then find the neighbour while the tracks are still listed, then unlink effect
     * tracks, then remove and mark every track, and only then move the selection.
     */
    static void deleteTracksNow (final Project prj, final List<TypedNode> trackBases, final Completion onFinished)
    {
        assert Asserts.check(!trackBases.isEmpty());

        final com.drarovan.ramona.core.ProductDefinition guard = new TrackDeletion(prj, trackBases);
        final boolean result = guard.begin(prj,
                                     (trackBases.size() == 1) ? "Delete Track" : "Delete Tracks");
        if (!result) {
            prj.reportFailure((FailureSink) onFinished, "Could not start undo operation");
            return;
        }

        // Collecting into a set means a dependent reached from two deleted tracks is attached only
        // once.
        final Set<Track2> toDelete = new HashSet<Track2>(2 * trackBases.size());
        for (TypedNode parent : trackBases) {
            com.drarovan.flt.document.core.master.device.DeviceUtils.checkDeviceNode((DeviceNodeFacet) parent);
            parent.collectDependents(toDelete, Defaults.create());
        }
        // Every collected dependent is attached to the project before any track is removed.
        for (Track2 track : toDelete) {
            track.attachToProject(prj);
        }

        // A neighbouring track is only looked up when a processor is found
        final boolean trigSelection = com.drarovan.ramona.core.ProcessorLookup.find((com.drarovan.ramona.core.ProcessorHost) prj) != null;
        // Must run before the removal loops, because findNeighborTrack locates the deleted tracks
        // by their index in prj.getTracks(false).
        final TypedNode neighborTrack = trigSelection ? findNeighborTrack(prj, trackBases) : null;

        // Effect tracks are unlinked in a pass of their own, so each is unlinked before any track
        // is removed.
        for (final TypedNode parent : trackBases) {
            final TypedTreeGroup trackGroup = parent.getParentTrack();
            if (parent.isEffectTrack()) {
                final Track2 track = (Track2) parent;
                trackGroup.unlinkTrack(trackGroup, track);
            }
        }

        // Main tracks leave through removeNode and effect tracks through removeChild, and both are
        // then marked removed. A node of neither kind stays in place.
        for (TypedNode parent : trackBases) {
            final TypedTreeGroup trackGroup = parent.getParentTrack();
            if (parent.isMainTrack()) {
                trackGroup.removeNode(parent);
                trackGroup.markRemoved(parent, true);
            } else
            if (parent.isEffectTrack()) {
                final Track2 track = (Track2) parent;
                trackGroup.removeChild(track);
                trackGroup.markRemoved(track, true);
            }
        }

        // neighborTrack is null when no processor was found or no candidate remained. In that case
        // the selection is left unchanged.
        if (neighborTrack != null) {
            prj.getSession().getSelection().select(neighborTrack);
        }

        // The undo step closes before onFinished is finished.
        guard.end();
        prj.finish(onFinished);
    }


    /**
     * Picks the track to select after a deletion. It first takes the span from the first to the
     * last deleted index. It tries the track below the first deleted one, unless the last deleted
     * track ends the list or its parent, and otherwise falls back to the one above or wraps to the
     * end. It then walks down past any track that is, or overlaps, a deleted one. Example: with
     * five tracks and indices 1 and 2 deleted, candidate 2 is deleted, so the walk returns index
     * 3.
     */
    private static TypedNode findNeighborTrack (final Project prj, final Collection toDelete)
    {
        final List tracks = prj.getTracks(false);
        // Both bounds start at extremes so the first index seen replaces them. A track missing
        // from the list yields -1 from indexOf.
        int lastDeleted = 0;
        int firstDeleted = Integer.MAX_VALUE;
        for (TrackBase trackBase : (Collection<TrackBase>) toDelete) {
            int index = tracks.indexOf(trackBase);
            lastDeleted = Math.max(lastDeleted, index);
            firstDeleted = Math.min(firstDeleted, index);
        }

        // below is not usable when the last deleted track ends the list or its parent
        final boolean cannotUseBelow = (lastDeleted >= tracks.size() - 1)
                                 || isLastInParent((TypedNode) tracks.get(lastDeleted));

        int candidate;
        // Example: deleting only index 4 of five gives lastDeleted 4 >= 4, so the candidate
        // becomes 3.
        if (cannotUseBelow) {
            candidate = firstDeleted - 1;   // above
        } else {
            candidate = firstDeleted + 1;   // below
        }

        // Note, candidate may be outside the track list
        if (candidate >= tracks.size()) {
            candidate = firstDeleted - 1;   // above
        } else if (candidate < 0) {
            // Reached when firstDeleted is 0 and below was unusable. Deleting the only track wraps
            // -1 to 0; the loop finds 0 deleted and, with no track after it, returns null.
            candidate = tracks.size() - 1;  // wrap around
        }
        if ((candidate < 0) || (candidate >= tracks.size())) {
            return null;
        }

        // check candidate
        TypedNode neighbor = (TypedNode) tracks.get(candidate);
        // The walk only moves to higher indices and returns null rather than run past the end of
        // the list.
        while (overlapsAny(neighbor, toDelete))
        {
            if (candidate + 1 >= tracks.size()) {
                return null;
            }
            ++candidate;
            neighbor = (TypedNode) tracks.get(candidate);
        }
        return neighbor;
    }


    /**
     * Only a main track can count as last in its parent. Any other node gives false, so below
     * stays usable.
     */
    private static boolean isLastInParent (final TypedNode node)
    {
        if (!node.isMainTrack()) {
            return false;
        }
        final TypedTreeGroup trackGroup = node.getParentTrack();
        return trackGroup.indexOfTrack((TrackBase) node) == (trackGroup.size() - 1);
    }

    /**
     * Identity counts as overlap, so a deleted track is never chosen as its own neighbour.
     */
    private static boolean overlapsAny (final TypedNode node, final Collection<TypedNode> collection)
    {
        for (TypedNode other : collection) {
            if ((node == other) || (node.overlaps(other))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes two values per node, in order: its identity, then its parent group's suspend state.
     * At the first node owned by another project the message is aborted and writing stops, so no
     * later node is written.
     */
    static void writeTrackState (final Project prj, final com.drarovan.ramona.core.MessageWriter targetMessage,
                                 final List<? extends TypedNode> nodes)
    {
        for (final TypedNode node : nodes) {
            assert Asserts.check(node != prj.getRootNode());

            if (node.getProject() != prj) {
                targetMessage.abort();
                return;
            }
            targetMessage.write(node.getIdentity());
            targetMessage.write(node.getParentTrack().getSuspendState());
        }
    }


    /**
     * Applies a held track operation to the track: the items go into the track's slots from the
     * index on, replacing what stands there when forced.
     */
    static void apply (final Track2 track, final List items, final int index, final boolean force)
    {
        track.pasteClips(items, index, force);
    }


    /**
     * Moves a selection of tracks to just after its last member. All nodes must share one parent
     * group and be either all main tracks or all effect tracks. A change of group or a mix of
     * kinds returns before anything moves, and nodes of neither kind are skipped. Example: main
     * tracks at indices 2 and 4 are inserted again at 5.
     */
    public static void moveTracks (final Project prj,
                                   final Collection<? extends TypedNode> tracks,
                                   final UndoContext undoContext)
    {
        final List<TypedNode> tracksToInsert = new ArrayList<TypedNode>();
        final List<Track2> effectTracks = new ArrayList<Track2>();
        TypedTreeGroup group = null;
        int lastTrackPos = 0;
        int lastEffectPos = 0;

        for (final TypedNode node : tracks) {
            if (node.isMainTrack())
            {
                final TypedTreeGroup testGroup = node.getParentTrack();
                // && binds tighter than ||, so this returns when the group differs from one seen
                // earlier or when an effect track was already collected.
                if (group != null && testGroup != group || !effectTracks.isEmpty()) {
                    return;
                }
                group = testGroup;
                tracksToInsert.add(node);
                lastTrackPos = Math.max(lastTrackPos, group.indexOfTrack((TrackBase) node));
            } else
            if (node.isEffectTrack())
            {
                final TypedTreeGroup testGroup = node.getParentTrack();
                if (group != null && testGroup != group || !tracksToInsert.isEmpty()) {
                    return;
                }
                group = testGroup;
                effectTracks.add((Track2) node);
                lastEffectPos = Math.max(lastEffectPos, group.indexOfNoteTarget((NoteTarget) (Track2) node));
            }
        }


        if (!tracksToInsert.isEmpty()) {

            assert Asserts.check(effectTracks.isEmpty());

            group.insertTracks(tracksToInsert, lastTrackPos + 1, true, undoContext);

        } else if (!effectTracks.isEmpty()) {

            group.insertEffects(effectTracks, lastEffectPos + 1, true, undoContext);

        }
    }



    /**
     * Makes room in the target group for the highest position among the tracks. Example: positions
     * 3 and 7 with 5 children give numNew 2, inserted at the root node. An empty list, or enough
     * children, inserts nothing. Without a held command insertSpace is used, with one
     * insertSpaceAfter.
     */
    static void growTrackSpace (final List<? extends TypedNode> tracks, final TypedTreeGroup targetGroup,
                                final CommandHolder top)
    {
        int ceiling = 0;
        for (TypedNode node : tracks) {
            ceiling = Math.max(node.getPosition(), ceiling);
        }

        final int numNew = ceiling - targetGroup.getChildren().size();
        if (numNew > 0) {
            final Project prj = targetGroup.getProject();
            if (top == null) {
                prj.getRootNode().insertSpace(numNew);
            } else {
                prj.getRootNode().insertSpaceAfter(numNew);
            }
        }
    }


    static void insertCopiedTracks (final List<TypedNode> tracks,
                                    final boolean isMove, final TypedTreeGroup toGroup,
                                    int targetPos, final Callback2 onNewTracks, final UndoContext undoContext)
    {
        // Defers doInsertCopiedTracks through DeviceDispatch.runForAllWith, which also receives
        // onNewTracks.
        DeviceDispatch.runForAllWith(tracks, () -> doInsertCopiedTracks(tracks, isMove, toGroup, targetPos, onNewTracks, undoContext), onNewTracks);
    }


    /**
     * Callers build this only when an undo context is given, and the assertion holds them to that.
     */
    private static Callback2 createUndoCallback (final UndoContext undoContext)
    {
        assert Asserts.check(undoContext != null);
        return new UndoCallback(undoContext);
    }


    private static void doInsertCopiedTracks (final List<TypedNode> tracks, final boolean isMove,
                                              final TypedTreeGroup toGroup, int targetPos,
                                              final Callback2 manualOnNewTracks, final UndoContext undoContext)
    {
        final com.drarovan.ramona.core.ProductDefinition guard = new TrackInsertion();

        // With an undo context, the caller's callback is combined with an UndoCallback for it.
        // Without one, the caller's callback is used alone and may be null.
        final Callback2 onNewTracks = (undoContext == null) ? manualOnNewTracks :
                Callbacks.combine(manualOnNewTracks, createUndoCallback(undoContext));

        // If the undo step cannot begin, nothing is inserted and no callback is called.
        if (guard.begin(toGroup, "Insert Copied Tracks")) {

            // Declared outside the try so its new and source tracks can still be read for the
            // result.
            final CopyPlan copyPlan = new CopyPlan(tracks, isMove);
            TrackMapping mapping = null;
            try {
                mapping = insertTracksInto(tracks, toGroup, targetPos, null, copyPlan);
            } catch (TrackException e) {
                if (onNewTracks != null) {
                    onNewTracks.onError(e);
                }
            }

            guard.end();

            if ((onNewTracks != null) && (mapping != null)) {
                // Include all new tracks in the result list
                final List<TypedNode> newAndMappedTracks = new ArrayList<TypedNode>(copyPlan.getNewTracks());
                final List<TypedNode> sourceTracks = copyPlan.getSourceTracks();
                // Add the mapped source tracks as well
                for (TypedNode track : sourceTracks) {
                    final TypedNode mappedTrack = mapping.map(track);
                    if (mappedTrack != null && mappedTrack != track) {
                        newAndMappedTracks.add(mappedTrack);
                    }
                }
                onNewTracks.onList(newAndMappedTracks);
            }
        }
    }


    /**
     * Replaces the project's command with a ListedDevices for this group and selection. If the
     * current command is already one for the same group with an equal list, it is kept.
     */
    static void pushTrackSelection (final List<TypedNode> selectedTracks,
                                    final TypedTreeGroup whichGroup,
                                    final int targetIndex)
            throws TrackException
    {
        final Project prj = whichGroup.getProject();
        final CommandHolder prior = prj.getCommand();
        if (!(prior instanceof ListedDevices) ||
                (((ListedDevices) prior).getDevice() != whichGroup) ||
                !(((ListedDevices) prior).getDevices().equals(selectedTracks)))
        {
            prj.setCommand(new ListedDevices(whichGroup, selectedTracks));
        }
    }


    static void insertTracksWithSelection (final List<TypedNode> selectedTracks, final boolean move,
                                           final TypedTreeGroup whichGroup, final int targetIndex,
                                           final ListedDevices top)
            throws TrackException
    {
        // The CopyPlan is built with the move flag, and top is passed through to the mapper and to
        // growTrackSpace.
        insertTracksInto(selectedTracks, whichGroup, targetIndex, top, new CopyPlan(selectedTracks, move));
    }


    /**
     * TrackMapper.mapToMainTrack fills newTracks and returns the mapping. Space is grown and
     * device state copied only when it created tracks, using mask 0xffff, the sixteen bits that
     * applyNoteChannels walks one at a time. A TrackException from the mapper reaches the caller.
     */
    private static TrackMapping insertTracksInto (final List<TypedNode> selectedTracks,
                                                  final TypedTreeGroup whichGroup,
                                                  final int targetIndex,
                                                  final ListedDevices top,
                                                  CopyPlan copyPlan) throws TrackException
    {
        final List<Track2> newTracks = new ArrayList<Track2>();
        final TrackMapping mapping = TrackMapper.mapToMainTrack(copyPlan, whichGroup, targetIndex, true, newTracks, top);

        if (!newTracks.isEmpty()) {
            growTrackSpace(selectedTracks, whichGroup, top);

            copyDeviceConnections(copyPlan, mapping, newTracks, 0xffff);
        }

        return mapping;
    }


    static void insertCopiedEffectTracks (final List<TypedNode> tracks,
                                          final TypedTreeGroup targetGroup, final int targetPos,
                                          final Callback2 onNewTracks)
    {
        // Defers doInsertCopiedEffectTracks through DeviceDispatch.runForAllWith, which also
        // receives onNewTracks.
        DeviceDispatch.runForAllWith(tracks, () -> doInsertCopiedEffectTracks(tracks, targetGroup, targetPos, onNewTracks), onNewTracks);
    }


    /**
     * Precondition: the list is non-null and not empty. A TrackException is passed to onError and
     * onList is then not called.
     */
    private static void doInsertCopiedEffectTracks (final List<TypedNode> tracks,
                                                    final TypedTreeGroup targetGroup, final int targetPos,
                                                    final Callback2 onNewTracks)
    {
        assert Asserts.check(tracks != null);
        assert Asserts.check(!tracks.isEmpty());

        final com.drarovan.ramona.core.ProductDefinition guard = new EffectTrackInsertion();
        if (guard.begin(targetGroup, "Insert Copied Effect Tracks")) {

            final List<Track2> newTracks = new ArrayList<Track2>();
            try {
                final CopyPlan copyPlan = new CopyPlan(tracks);
                final TrackMapping mapping = TrackMapper.mapToEffectTrack(copyPlan, targetGroup, targetPos, true, newTracks, null);

                if (!newTracks.isEmpty()) {

                    growTrackSpace(tracks, targetGroup, null);

                    copyDeviceConnections(copyPlan, mapping, newTracks, 0xffff);
                }
            } catch (TrackException e) {
                // The step is closed before onError is called, and the early return skips onList.
                guard.end();
                if (onNewTracks != null) {
                    onNewTracks.onError(e);
                }
                return;
            }

            guard.end();
            if (onNewTracks != null) {
                // onList receives only the tracks the mapper created, with no mapped sources
                // added, and the list may be empty.
                onNewTracks.onList(newTracks);
            }
        }
    }


    /**
     * Copies state only into tracks this insertion created. A source whose mapping is null, or
     * that maps to a track outside insertedTracks, is skipped.
     */
    private static void copyDeviceConnections (final CopyPlan copyPlan,  final TrackMapping mapping,
                                               final List<Track2> insertedTracks,
                                               final int connectMask)
    {
        final List<Track2> sourceTracks = copyPlan.getSourceDeviceTracks();
        for (final Track2 sourceTrack : sourceTracks) {
            final Track2 mappedTrack = mapping.map(sourceTrack);
            if (mappedTrack == null) continue;
            if (insertedTracks.contains(mappedTrack))
            {
                assert Asserts.check(mappedTrack != sourceTrack);
                copyDeviceState(sourceTrack, mappedTrack, mapping, connectMask);
            }
        }
    }


    /**
     * The order is fixed: lanes and locators first, then arrangement clips, then slot contents.
     */
    private static void copyDeviceState (final Track2 sourceTrack, final Track2 mappedTrack,
                                         final TrackMapping mapping,
                                         final int connectMask)
    {
        assert Asserts.check(sourceTrack != mappedTrack);
        copyDeviceModulators(sourceTrack, mappedTrack, mapping, connectMask);
        copyDeviceAutomation(sourceTrack, mappedTrack, mapping, connectMask);
        copyDeviceSlots(sourceTrack, mappedTrack, mapping, connectMask);
    }


    /**
     * Copies two kinds of lane whose locator matches connectMask. Automation lanes get a new lane
     * built from the remapped locator. Arrangement locator lanes are copied with their target
     * replaced by it. A locator that remapTo returns as null is dropped.
     */
    private static void copyDeviceModulators (final Track2 sourceTrack, final Track2 mappedTrack,
                                              final TrackMapping mapping, final int connectMask)
    {
        final List<AutomationLane> lanes = sourceTrack.getAutomationLanes();
        for (final AutomationLane autoMap : lanes) {
            final Locator locator = autoMap.getLocator();
            if (locator.matchesMask(connectMask, true)) {

                final Locator fixedLocator = locator.remapTo(mappedTrack, mapping);
                if (fixedLocator != null) {

                    assert Asserts.check(fixedLocator.getProject() == mappedTrack.getProject());
                    mappedTrack.addAutomationLane(AutomationLane.create(fixedLocator));
                }
            }

        }

        final List<ClipLane> locators = sourceTrack.getArrangement().getLocator();
        for (final ClipLane lane : locators) {
            final Locator locator = lane.getLocator();
            if (locator.matchesMask(connectMask, true)) {

                final Locator fixedLocator = locator.remapTo(mappedTrack, mapping);
                if (fixedLocator != null) {

                    assert Asserts.check(fixedLocator.getProject() == mappedTrack.getProject());

                    final ClipLane localizedLane = lane.copy();
                    localizedLane.setTarget((com.drarovan.flt.document.core.iface.LaneTarget) fixedLocator);

                    mappedTrack.getArrangement().addItem(localizedLane);
                }
            }
        }

    }


    /**
     * Deep copies each arrangement clip in the source's list order and sets its length from
     * connectMask through bitwiseInvert16. Each copy's contents are remapped from source to mapped
     * track before it is attached to the mapped track's clip container.
     */
    private static void copyDeviceAutomation (final Track2 sourceTrack, final Track2 mappedTrack,
                                              final TrackMapping mapping, final int connectMask)
    {
        final List<ClipEditorBase> clips = sourceTrack.getArrangement().getClipContainer().getClips();
        final ClipLane clipLane = mappedTrack.getArrangement().getClipContainer();
        final int lengthMask = com.drarovan.base.sound.MidiPitchConverter.bitwiseInvert16(connectMask);
        for (ClipEditorBase clip : clips) {
            final ClipEditorBase copiedClip = (ClipEditorBase) clip.copy(com.drarovan.ramona.core.CopyMode.DEEP);
            copiedClip.setClipLength(lengthMask);

            copiedClip.remapContents(sourceTrack, mappedTrack, mapping, true, true);

            clipLane.attachClip(copiedClip);
        }
    }


    /**
     * Walks source slots in order, with a counter that must equal each slot's own index. Example:
     * with the mapped track at position 3, source slots 0 to 2 fill slots 0 to 2, and source slot
     * 5 fills extra slot 2.
     */
    private static void copyDeviceSlots (final Track2 sourceTrack, final Track2 mappedTrack,
                                         final TrackMapping mapping, final int connectMask)
    {
        int index = 0;

        final List<HostContext> slots = sourceTrack.getSlotBank().getSlots();
        for (final HostContext sourceSlot : slots) {

            assert Asserts.check(sourceSlot.getIndex() == index);

            // slots beyond the mapped track's position come from the extra slots
            final HostContext mappedSlot;
            if (index < mappedTrack.getPosition()) {
                mappedSlot = mappedTrack.getSlotBank().getSlot(index);
            } else {
                mappedSlot = mappedTrack.getSlotBank().getExtraSlot(index - mappedTrack.getPosition());
            }
            copySlotContents(sourceTrack, sourceSlot,
                             mappedTrack, mappedSlot,
                             mapping, connectMask);
            ++index;
        }
    }


    /**
     * The target slot must hold no clip yet. The value is always copied. A clip is deep copied,
     * given the same length setting as in copyDeviceAutomation, remapped and set only when the
     * source slot has one.
     */
    private static void copySlotContents (final Track2 sourceTrack, final HostContext sourceSlot,
                                          final Track2 mappedTrack, final HostContext mappedSlot,
                                          final TrackMapping mapping,
                                          final int connectMask)
    {
        assert Asserts.check(mappedSlot.getClip() == null);

        mappedSlot.setValue(sourceSlot.getValue());

        final ClipEditorBase sourceClip = sourceSlot.getClip();
        if (sourceClip != null)
        {
            final ClipEditorBase copiedClip = (ClipEditorBase) sourceClip.copy(com.drarovan.ramona.core.CopyMode.DEEP);
            final int lengthMask = com.drarovan.base.sound.MidiPitchConverter.bitwiseInvert16(connectMask);
            copiedClip.setClipLength(lengthMask);

            copiedClip.remapContents(sourceTrack, mappedTrack, mapping, true, true);

            mappedSlot.setClip((PaintTarget) copiedClip);
        }
    }


    public static void copyOrMoveNoteChannels (final Track2 track, final int channels, final TypedTreeGroup addTarget,
                                               final RoutingInfo config, final int newIndex, final boolean spread, final boolean steal, final boolean select,
                                               final Callback2 mappedTracks, final UndoContext undoContext)
    {
        // Wraps the single track in a one-element list for the dispatch, which also receives
        // mappedTracks.
        DeviceDispatch.runForAllWith(Collections.singletonList(track), () -> doCopyOrMoveNoteChannels(track, channels, addTarget, config, newIndex, spread, steal, select, mappedTracks, undoContext), mappedTracks);
    }


    /**
     * If the undo step cannot begin, the method returns without calling the callback. Otherwise
     * applyNoteChannels runs with no held command, so it reports to the callback before the step
     * ends.
     */
    private static void doCopyOrMoveNoteChannels (final Track2 track, final int channels, final TypedTreeGroup addTarget,
                                                  final RoutingInfo config, final int newIndex, final boolean spread, final boolean steal, final boolean select,
                                                  final Callback2 manualCallback, final UndoContext undoContext)
    {
        final com.drarovan.ramona.core.ProductDefinition guard = new NoteChannelEdit();
        final boolean result = guard.begin(addTarget,
                                     getNoteChannelsActionName(track, channels, addTarget, config, spread));
        if (!result) {
            return;
        }

        final Callback2 callback = (undoContext == null) ? manualCallback :
                Callbacks.combine(manualCallback, createUndoCallback(undoContext));

        applyNoteChannels(track, channels, addTarget, config, newIndex, spread, steal, select,
                      null, callback);

        guard.end();
    }


    /**
     * Returns true whenever the projects differ, whatever move is; within one project it returns
     * move itself.
     */
    private static boolean isCopyAction (final Track2 track, final TypedTreeGroup addTarget, final boolean move)
    {
        // Moving into another project always copies
        if (!move && (track.getProject() != addTarget.getProject())) {
            return true;
        }
        return move;
    }


    /**
     * Example: within one project with move false the name is "Move Track Note Channels"; across
     * projects it is "Copy Track Note Channels".
     */
    private static String getNoteChannelsActionName (final Track2 track, final int channels,
                                                     final TypedTreeGroup addTarget,
                                                     final RoutingInfo config, final boolean move)
    {
        final boolean isCopy = isCopyAction(track, addTarget, move);
        final String action = isCopy ? "Copy" : "Move";
        return action + " Track Note Channels";
    }




    /**
     * Stores a new CachedDeviceView as the note channel command. It does not when the current
     * command is already one with the same track, channel set, target, config and position, and
     * the same steal and select flags.
     */
    public static void setNoteChannelsUndoable (final Track2 track, final int channelSet,
                                                final TypedTreeGroup addTarget,
                                                final RoutingInfo config, final int newIndex,
                                                final boolean spread, final boolean steal,
                                                final boolean select)
    {
        final Project prj = addTarget.getProject();
        final CommandHolder prior = prj.getCommand();
        if (!(prior instanceof CachedDeviceView) ||
                (((CachedDeviceView) prior).getTrack() != track) ||
                (((CachedDeviceView) prior).getIndex() != channelSet) ||
                (((CachedDeviceView) prior).getSource() != addTarget) ||
                (((CachedDeviceView) prior).getConfig() != config) ||
                (((CachedDeviceView) prior).getPosition() != newIndex) ||
                (((CachedDeviceView) prior).isSelected() != steal) ||
                (((CachedDeviceView) prior).isLocked() != select))
        {
            prj.setNoteChannelCommand(new CachedDeviceView(track, channelSet, addTarget, config, newIndex, steal, select));
        }
   }


    /**
     * With a held command, spread must be true and queue null. copyMode comes from isCopyAction
     * with spread as the move flag. With steal set, each set bit of channels gets its own track,
     * from bit 15 down to bit 0; for channels 5, a track for bit value 4 is made first, then one
     * for 1. Without steal, one track takes the whole set. A given queue receives one list of the
     * new tracks.
     */
    static void applyNoteChannels(final Track2 track, final int channels,
                                  final TypedTreeGroup addTarget,
                                  final RoutingInfo config, final int newIndex, final boolean spread,
                                  final boolean steal, final boolean select,
                                  final CachedDeviceView top,
                                  final Callback2 queue)
    {
        assert Asserts.check(top != null ? spread : true);
        assert Asserts.check(top != null ? queue == null : true);

        final boolean copyMode = isCopyAction(track, addTarget, spread);
        // Room is grown for the source track's position before any copy is mapped.
        growTrackSpace(Collections.singletonList(track), addTarget, top);

        if (steal) {
            // one copy per channel bit, from the highest channel down
            final List<Track2> allNewTracks = (queue != null) ? new ArrayList<Track2>() : null;
            for (int channel = 15; channel >= 0; --channel) {
                final int channelBit = 1 << channel;
                if ((channels & channelBit) != 0) {
                    final Track2 newTrack = copyDeviceToTrack(track, channelBit, addTarget,
                                                               config, newIndex, copyMode, select,
                                                               top);
                    if (queue != null) {
                        allNewTracks.add(newTrack);
                    }
                }
            }
            if (queue != null) {
                queue.onList(allNewTracks);
            }
        } else {
            final Track2 newTrack = copyDeviceToTrack(track, channels, addTarget,
                                                       config, newIndex, copyMode, select,
                                                       top);
            if (queue != null) {
                queue.onList(Collections.singletonList(newTrack));
            }
        }
    }

    /**
     * Maps one copy of the track into addTarget and copies device state for channelSet. Here
     * spread holds the copy flag and steal the select flag from applyNoteChannels. A
     * TrackException is not expected and is rethrown as IllegalStateException. With a held command
     * the mapper may create no track; then null is returned and no state is copied.
     */
    private static Track2 copyDeviceToTrack (final Track2 track, final int channelSet, final TypedTreeGroup addTarget,
                                              final RoutingInfo config, final int newIndex,
                                              final boolean spread, final boolean steal,
                                              final CachedDeviceView top)
    {
        assert Asserts.check(top != null ? spread : true);

        final CopyPlan copyPlan = new CopyPlan(Collections.singletonList(track), false);
        final List<Track2> allNewTracks = new ArrayList<Track2>(1);
        final TrackMapping mapping;
        try {
            mapping = TrackMapper.mapToTrack(copyPlan, addTarget, config,
                                             newIndex, steal, allNewTracks, top);
        } catch (TrackException e) {
            assert Asserts.check(false);
            throw new IllegalStateException(e);
        }
        assert Asserts.check(top == null ? allNewTracks.size() == 1 : true);

        final Track2 newTrack = !allNewTracks.isEmpty() ? allNewTracks.get(0) : null;
        assert Asserts.check(top == null ? newTrack != null : true);
        if (newTrack != null) {
            copyDeviceState(track, newTrack, mapping, channelSet);
        }

        // When spread is false, automation at channelSet is removed from the source track after
        // the copy.
        if (!spread) {
            track.removeAutomationAt(channelSet);
        }
        return newTrack;
    }

    /** The undo step of deleting tracks. */
    static final class TrackDeletion extends com.drarovan.ramona.core.ProductDefinition {
        final Project project;
        final List<TypedNode> tracks;

        TrackDeletion(final Project project, final List<TypedNode> tracks) {
            this.project = project;
            this.tracks = tracks;
        }
    }

    /** The undo step of inserting copied tracks. */
    static final class TrackInsertion extends com.drarovan.ramona.core.ProductDefinition {
    }

    /** The undo step of inserting copied effect tracks. */
    static final class EffectTrackInsertion extends com.drarovan.ramona.core.ProductDefinition {
    }

    /** The undo step of copying or moving note channels. */
    static final class NoteChannelEdit extends com.drarovan.ramona.core.ProductDefinition {
    }
}
