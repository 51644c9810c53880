/*
 * Copies or moves the tracks and groups of a selection into a destination group or project and
 * builds a map from each source track to the track that stands for it there. A static builder
 * makes a mapper and records pairs, reusing destination tracks that have the same UUID or a free
 * slot. While `targetTracks` is still null it only queues the tracks it must create. `apply` then
 * creates the queued tracks, optionally inside a project update. It next moves contents, recreates
 * connections and re-points bindings on the copies. It returns the pairs as a `MappingTable`.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ModelQuery;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.path.PathLookupException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

/**
 * All fields below are shared between the build step and the passes of `apply`: the builders fill
 * `copies` and the pending maps, and `apply` reads them back.
 */
class TrackMapper {

    /**
     * Runs the second phase on a mapper returned by a builder. The given list receives every track
     * and track bank created here, and `runPasses` later treats exactly those entries as new
     * copies.
     */
    public MappingResult apply(Batch batch, List<Track2> tracks) {
        assert Asserts.check(tracks != null);

        // The project update is opened only when a batch is given. The finally block closes it
        // even when a pass throws.
        if (batch != null) {
            project.beginUpdate();
        }
        // Both values must be set before `processPending`, because `insertTrack` and
        // `cloneContainer` append to `targetTracks` and check `batch` to decide between inserting
        // now and deferring.
        this.batch = batch;
        targetTracks = tracks;
        try {
            processPending();
            runPasses();

            // The result holds reused and identity pairs as well as new copies, because all of
            // them are entries of `copies`.
            return new MappingTable(copies);
        } finally {
            if (batch != null) {
                project.endUpdate();
            }
        }
    }

    /**
     * Leaves every map and the project null and both indices at -1. In the shown code only the
     * `EMPTY` instance is built this way.
     */
    TrackMapper() {
        selection = null;
        project = null;
        relinkEnabled = false;
        pendingContainers = null;
        pendingEffects = null;
        copies = null;
        targetParent = null;
        mainIndex = -1;
        effectIndex = -1;
    }

    /**
     * Used when inserting into a known group: `mainPos` and `effectPos` are the first indices
     * handed out in `targetGroup`, and -1 means that kind of track is appended instead.
     */
    private TrackMapper(Selection selection, TypedTreeGroup targetGroup, int mainPos, int effectPos, boolean relink) {
        this.selection = selection;
        this.project = targetGroup.getProject();
        this.relinkEnabled = relink;
        pendingContainers = new HashMap();
        pendingEffects = new HashMap();
        copies = new HashMap();
        targetParent = targetGroup;
        mainIndex = mainPos;
        effectIndex = effectPos;
    }

    /**
     * Used by `build`. With no target parent, `nextMainIndex` and `nextEffectIndex` always append
     * to the end of each group.
     */
    private TrackMapper(Selection selection, Project project, boolean relink) {
        this.selection = selection;
        this.project = project;
        this.relinkEnabled = relink;
        pendingContainers = new HashMap();
        pendingEffects = new HashMap();
        copies = new HashMap();
        targetParent = null;
        mainIndex = -1;
        effectIndex = -1;
    }

    /**
     * Returned by `build` when the source and destination collapse to one node or the destination
     * is itself selected, so no mapping is attempted.
     */
    private static final TrackMapper EMPTY = new EmptyTrackMapper();

    /**
     * A fresh list is passed to `apply`, so the created tracks reach the caller only through the
     * returned mapping.
     */
    public static MappingResult mapAndApply(Selection selection, TypedNode from, TypedNode to, boolean relink,
                                            Batch batch) throws TrackException {
        return build(selection, from, to, relink).apply(batch, new ArrayList());
    }

    /**
     * Maps the tracks of the selection from one node to another for a copy whose placements the
     * collector takes; a pending command collects the groups the mapping creates (its batch).
     */
    public static MappingResult create(Selection selection, TypedNode from, TypedNode to, boolean relink,
                                       PlacementCollector collector) throws TrackException {
        return mapAndApply(selection, from, to, relink, collector instanceof Batch ? (Batch) collector : null);
    }

    /** Maps the tracks of the selection into a group as main tracks from the position. */
    public static MappingResult create(Selection selection, TypedTreeGroup targetGroup, int position, boolean relink,
                                       PlacementCollector collector) throws TrackException {
        return mapToMainTrackDefault(selection, targetGroup, position, relink,
            collector instanceof Batch ? (Batch) collector : null);
    }

    /** As create(Selection, ...), for the tracks of the launcher clips. */
    public static MappingResult create(ClipSelection clips, TypedNode from, TypedNode to, boolean relink,
                                       PlacementCollector collector) throws TrackException {
        return create(new CopyPlan(clips.getTracks()), from, to, relink, collector);
    }

    /**
     * Group-target counterpart for launcher clips: their tracks are wrapped in a `CopyPlan` and
     * handled like any other selection.
     */
    public static MappingResult create(ClipSelection clips, TypedTreeGroup targetGroup, int position, boolean relink,
                                       PlacementCollector collector) throws TrackException {
        return create(new CopyPlan(clips.getTracks()), targetGroup, position, relink, collector);
    }

    /**
     * The caller's `targets` list is filled with each created track, so the same list can be
     * inspected after the call.
     */
    public static MappingResult mapToMainTrack(Selection selection, TypedTreeGroup targetGroup, int position,
                                               boolean relink, List<Track2> targets, Batch batch) throws TrackException {
        return buildMain(selection, targetGroup, position, relink).apply(batch, targets);
    }

    public static MappingResult mapToMainTrackDefault(Selection selection, TypedTreeGroup targetGroup, int position,
                                                      boolean relink, Batch batch) throws TrackException {
        return mapToMainTrack(selection, targetGroup, position, relink, new ArrayList(), batch);
    }

    public static MappingResult mapToEffectTrack(Selection selection, TypedTreeGroup targetGroup, int position,
                                                 boolean relink, List<Track2> targets, Batch batch) throws TrackException {
        return buildEffect(selection, targetGroup, position, relink).apply(batch, targets);
    }

    /**
     * Dispatches on the routing kind only. Any routing other than main or effect throws before a
     * mapper is built.
     */
    public static MappingResult mapToTrack(Selection selection, TypedTreeGroup targetGroup, RoutingInfo routingInfo,
                                           int position, boolean relink, List<Track2> targets, Batch batch) throws TrackException {
        if (routingInfo == RoutingInfo.MAIN_TRACK) {
            return mapToMainTrack(selection, targetGroup, position, relink, targets, batch);
        }

        if (routingInfo == RoutingInfo.EFFECT_TRACK) {
            return mapToEffectTrack(selection, targetGroup, position, relink, targets, batch);
        }

        throw new TrackException();
    }

    /**
     * Normalises the endpoints, then picks one of four mapping strategies. It returns `EMPTY` or a
     * mapper that `validate` found non-empty.
     */
    public static TrackMapper build(Selection selection, TypedNode from, TypedNode to, boolean relink)
            throws TrackException {
        assert Asserts.check(selection != null);
        assert Asserts.check(to != null);

        Project project = to.getProject();
        assert Asserts.check(project != null);
        assert Asserts.check(to.isUnder(project));

        // When one endpoint lies inside the other, both become the outer node. For example,
        // dropping group G onto a track inside G gives `from == to == G`, and the check below then
        // returns `EMPTY`.
        if (to.isUnder(from)) {
            to = from;
        } else {
            if (from.isUnder(to)) {
                from = to;
            }
        }

        // A group dropped on a track targets the group that holds that track, so after this step
        // `to` is never a `Track2` when `from` is a group.
        if ((from instanceof TypedTreeGroup) && (to instanceof Track2)) {
            to = to.getParentTrack();
        }

        List<Track2> tracks = selection.getTracks();

        if ((from == to) || selection.getNodes().contains(to)) {
            return EMPTY;
        }

        TrackMapper mapper = new TrackMapper(selection, to.getProject(), relink);

        // The cast of `to` relies on the step above: when `from` is a group, `to` has already been
        // replaced by its parent group if it was a track.
        if ((from instanceof TypedTreeGroup)) {
            mapper.mapContainers((TypedTreeGroup) from, (TypedTreeGroup) to);
        } else if (tracks.size() == 1) {
            if ((to instanceof Track2)) {
                mapper.recordMapping(tracks.get(0), (Track2) to);
            } else {
                mapper.mapItem((Track2) tracks.get(0), (TypedTreeGroup) to);
            }
        } else if (selection.getProject() != project) {
            mapper.mapTrackSelection(selection, to);
        } else {
            mapper.mapRelativeMove(selection, from, to);
        }

        return mapper.validate();
    }

    /**
     * Throws when nothing was paired or queued. For example, `mapRelativeMove` returns early with
     * all maps empty when a shifted position would be negative.
     */
    private TrackMapper validate() throws TrackException {
        if ((copies.isEmpty()) && (pendingContainers.isEmpty()) && (pendingEffects.isEmpty())) {
            throw new TrackException();
        }
        return this;
    }

    /**
     * Contents are moved first, because `finalizeTracks` searches the moved contents of `emptied`
     * tracks for bindings. Connections are remapped before bindings are re-pointed.
     */
    private void runPasses() {
        assert Asserts.check(copies.values().containsAll(targetTracks));

        // Collects the reused destination tracks that were empty and received the source contents,
        // so their bindings are fixed up in `finalizeTracks`.
        List<Track2> emptied = new ArrayList(4);

        if (relinkEnabled) {
            relinkPairs(emptied);
        }

        remapConnections();
        finalizeTracks(emptied);
    }

    /**
     * The loop is bracketed by `Connection.beginRemap(copies)` and `endRemap`, so every transfer
     * in it runs with the full source-to-copy map registered.
     */
    private void relinkPairs(final List<Track2> emptied) {
        Connection.beginRemap(copies);
        for (Entry<Track2, Track2> e : copies.entrySet()) {
            Track2 source = e.getKey();
            Track2 copy = e.getValue();
            assert Asserts.check(source != null);
            assert Asserts.check(copy != null);

            // Newly created copies always receive the source contents.
            if (targetTracks.contains(copy)) {
                transferContents(copy, source);
                continue;
            }

            // Only empty copies get the source contents outside of a batch
            if ((!isEmptyTrack(copy)) || (batch != null)) {
                continue;
            }
            transferContents(copy, source);
            emptied.add(copy);
        }
        Connection.endRemap();
    }

    /**
     * A track counts as empty only when its context has depth 0 and it holds no items. Both
     * conditions are needed before `transferContents` can be applied.
     */
    private static boolean isEmptyTrack(Track2 track) {
        return (track.getContext().getDepth() == 0) && (track.getAllItems().isEmpty());
    }

    /**
     * Inserts the whole root of the source context at index 0 of the target context. The target
     * must start at depth 0, and the asserts check that it ends at the source's depth.
     */
    private static void transferContents(Track2 t, Track2 obj) {
        assert Asserts.check(t != null);
        assert Asserts.check(obj != null);
        assert Asserts.check(t.getContext().getDepth() == 0);
        t.getContext().insert(obj.getContext().getRoot(), 0, true, false, null);
        assert Asserts.check(t.getContext().getDepth() == obj.getContext().getDepth());
    }

    /**
     * For each new copy, every connection of its source that targets a track is recreated. The
     * connection points at that track's copy when one was mapped, or at the original track
     * otherwise. A null result from `connect` means no connection was made, so nothing is
     * relinked.
     */
    private void remapConnections() {
        for (Track2 track : targetTracks) {
            Track2 origin = findSourceOf(track);
            assert Asserts.check(origin != null);
            if (origin != null) {
                for (Connection c : origin.getConnections().getAll()) {
                    Toggleable2 i = c.getTarget();
                    if ((i instanceof Track2)) {
                        Track2 x = (Track2) i;
                        Track2 copy = copies.get(x);
                        if (copy == null) {
                            copy = x;
                        }
                        Connection nc = track.getConnections().connect(copy);
                        if (nc != null) {
                            nc.relinkTo(c);
                        }
                    }
                }
            }
        }
    }

    /**
     * New copies are scanned in full. Emptied tracks are scanned only in their context, which
     * holds the contents just transferred.
     */
    private void finalizeTracks(final List<Track2> emptied) {
        for (Track2 track : targetTracks) {
            updateChildren(track, false);
        }
        for (Track2 track : emptied) {
            assert Asserts.check(!targetTracks.contains(track));
            updateChildren(track, true);
        }
    }

    /**
     * Collects every `Binding` below the chosen root with a null name filter and re-points each
     * one against the matching binding under the source track.
     */
    private void updateChildren(Track2 track, boolean transfered) {
        Track2 origin = findSourceOf(track);
        assert Asserts.check(origin != null);
        List<Binding> bindings = ModelQuery.findAll(transfered ? (Context2) track.getContext() : (Context2) track,
                Binding.class, (String) null);

        for (Binding binding : bindings) {
            relinkDevice(binding, track, origin);
        }
    }

    /**
     * Finds the counterpart of a copied binding by resolving the binding's path from the copy
     * against the source track. It then gives the copy the counterpart's index and owner link.
     */
    private void relinkDevice(final Binding binding, Track2 ntrack, Track2 origin) {
        assert Asserts.check(ntrack.getProject() == project);
        assert Asserts.check(project != null);

        ModelPath path = binding.pathFor(ntrack);
        try {
            Binding ref = (Binding) path.resolveAs(origin, Binding.class);
            assert Asserts.check(ref != null);

            // The cast of `binding` assumes it has the same indexed type as its counterpart found
            // at the same path.
            if ((ref instanceof IndexedBinding)) {
                int index = ((IndexedBinding) ref).getIndex();
                ((IndexedBinding) binding).setIndex(index);
            }
            Owner owner = ref.getOwner();
            // A counterpart without an owner is unlinked, unless the source project exists and is
            // locked.
            if (owner == null) {
                Project p = origin.getProject();
                if ((p == null) || (!p.isLocked())) {
                    binding.unlink();
                }
            } else {
                // When the owner's track was copied, the owner is linked to that copy through the
                // full mapping. When it was not copied, the binding connects straight to the
                // counterpart, but only if both sit under the same `Project`.
                boolean relinked = false;
                Track2 track = owner.getOwnerTrack();
                if (track != null) {
                    Track2 ntgt = copies.get(track);
                    if (ntgt != null) {
                        OwnerLink link = owner.link(ntgt, new MappingTable(copies));
                        if (link != null) {
                            link.attach(binding);
                            relinked = true;
                        }
                    } else if (binding.getAncestor(Project.class) == ref.getAncestor(Project.class)){
                        binding.connectTo(ref);
                    }

                } else {
                    // An owner without a track can still offer a default link, which is resolved
                    // against this mapper's project.
                    if (owner.getDefaultLink() != null) {
                        OwnerLink link = owner.link(project);
                        if (link != null) {
                            link.attach(binding);
                            relinked = true;
                        }
                    }

                    // A direct connection to the counterpart is the fallback within one project.
                    // Owners that are always linked get it in every case.
                    if (((!relinked) && (origin.getProject() == project)) || (owner.isAlwaysLinked())) {
                        binding.connectTo(ref);
                    }
                }
            }
        } catch (PathLookupException ex) {
            // A path that does not resolve trips the assertion when assertions are on. Otherwise
            // that binding is left as it is.
            assert Asserts.check(false);
        }
    }

    /**
     * Reverse lookup by identity, with linear cost in the size of `copies`. It returns the first
     * source whose value is the given track, or null when none is.
     */
    private Track2 findSourceOf(Track2 track) {
        for (Entry<Track2, Track2> e : copies.entrySet()) {
            Track2 key = e.getKey();
            Track2 value = e.getValue();
            if (value == track) {
                return key;
            }
        }

        return null;
    }

    /**
     * A group target takes each track through `mapItem`. A track target first tries UUID matches
     * when the target's own UUID appears in the selection, then fills slots in the target's parent
     * group.
     */
    private void mapTrackSelection(Selection selection, TypedNode to) {
        List<Track2> tracks = selection.getTracks();

        if ((to instanceof TypedTreeGroup)) {
            for (Track2 t : tracks) {
                mapItem(t, (TypedTreeGroup) to);
            }
            return;
        }
        // The UUID test only detects whether the drop target corresponds to one of the selected
        // tracks. It decides whether every track is first matched by its UUID across the whole
        // destination project.
        boolean placeholderExists = false;
        UUID placeholderUuid = to.getUuid();
        for (Track2 t : tracks) {
            if (t.getUuid().equals(placeholderUuid)) {
                placeholderExists = true;
                break;
            }
        }
        List<Track2> remaining = new ArrayList(tracks);
        if (placeholderExists) {
            for (Track2 originTrack : tracks) {
                Project p = to.getProject();
                UUID targetId = originTrack.getUuid();
                // Main tracks match unmapped main nodes, and effect tracks match unmapped effects.
                // Any other routing maps to the parent group's track bank. Matched tracks leave
                // `remaining`.
                if (originTrack.isMainTrack()) {
                    TypedNode matchByUuid = findTrackById(p.getRootGroup(), targetId);
                    if ((matchByUuid instanceof Track2)) {
                        recordMapping(originTrack, (Track2) matchByUuid);
                        remaining.remove(originTrack);
                    }
                } else if (originTrack.isEffectTrack()) {
                    Track2 copy = findUnmappedTrack(p.getRootGroup(), targetId);
                    if ((copy instanceof Track2)) {
                        recordMapping(originTrack, copy);
                        remaining.remove(originTrack);
                    }
                } else {
                    recordMapping(originTrack, to.getParentTrack().getTrackBank());
                    remaining.remove(originTrack);
                }
            }
        }

        TypedTreeGroup group = to.getParentTrack();

        // Filling starts at the drop target's own index when it is of the same kind, otherwise at
        // the end of that kind's list.
        int mainPos;
        if (to.isMainTrack()) {
            mainPos = group.indexOfMain((TrackBase) to);
        } else {
            mainPos = group.getMainCount();
        }

        int effectPos;
        if (to.isEffectTrack()) {
            effectPos = group.indexOfEffect((MidiNoteTarget) (Track2) to);
        } else {
            effectPos = group.getEffectCount();
        }

        // Fill free slots from the insertion point on, append when none is left
        for (Track2 track : remaining) {
            if (track.isMainTrack()) {
                boolean done = false;
                for (; mainPos < group.getMainCount(); mainPos++) {
                    TypedNode mg = group.getMainChild(mainPos);
                    // Groups and children already used as copies are skipped, so each destination
                    // child stands for at most one source track.
                    if (((mg instanceof Track2)) && (!copies.containsValue(mg))) {
                        done = true;
                        recordMapping(track, (Track2) mg);
                        break;
                    }

                }

                // With no free slot left a new track is queued. It is appended later, because this
                // mapper has no target parent.
                if (!done) {
                    addTrackMapping(group, track, false);
                }
                mainPos++;
            } else if (track.isEffectTrack()) {
                boolean done = false;
                for (; effectPos < group.getEffectCount(); effectPos++) {
                    Track2 eg = group.getEffectChild(effectPos);
                    if (!copies.containsValue(eg)) {
                        done = true;
                        recordMapping(track, eg);
                        break;
                    }

                }

                if (!done) {
                    addEffectMapping(group, track);
                }
                effectPos++;
            }
        }
    }

    /**
     * Within one project, shifts every selected track by the distance between `from` and `to` in
     * the project's flat track list. Any failed precondition returns with nothing recorded, which
     * makes `validate` throw.
     */
    private void mapRelativeMove(Selection selection, TypedNode from, TypedNode to) {
        assert Asserts.check(selection.getProject() == to.getProject());

        assert Asserts.check(selection.getTracks().contains(from));
        assert Asserts.check(selection.getTracks().contains(from));
        assert Asserts.check(!selection.getTracks().contains(to));

        assert Asserts.check(selection.getTracks().size() > 1);

        TypedTreeGroup group = selection.getTarget();
        if (group == null) {
            return;
        }
        if ((to instanceof TypedTreeGroup)) {
            return;
        }
        if (to.getParent() != group) {
            return;
        }
        if (from.getRouting() != to.getRouting()) {
            return;
        }
        List<Track2> tracks = selection.getProject().getTrackList(false);

        if (to.isMainTrack()) {
            int tindex = tracks.indexOf(to);
            int sindex = tracks.indexOf(from);
            if ((tindex == -1) || (sindex == -1)) {
                return;
            }

            // Example: `from` at list index 4 and `to` at index 6 give offset 2, so a selected
            // track at main index 1 maps to main child 3. If the group has only 3 main children, a
            // new track is queued instead.
            int offset = tindex - sindex;
            // The first pass only checks, so a move that would fall below index 0 or onto a group
            // child records no pairs at all.
            for (Track2 lot : selection.getSelectedTracks()) {
                int pos = group.indexOfMain((TrackBase) lot) + offset;
                if (pos < 0) {
                    return;
                }
                if ((pos < group.getMainCount()) && ((group.getMainChild(pos) instanceof TypedTreeGroup))) {
                    return;
                }
            }

            for (Track2 lot : selection.getSelectedTracks()) {
                int pos = group.indexOfMain((TrackBase) lot) + offset;
                if (pos >= group.getMainCount()) {
                    addTrackMapping(group, lot, true);
                } else if (pos >= 0) {
                    recordMapping(lot, (Track2) group.getMainChild(pos));
                }
            }
            // Selected notes and linked tracks stay where they are and are mapped to themselves,
            // so they count as mapped for the later passes.
            for (Track2 lot : selection.getSelectedNotes()) {
                recordMapping(lot, lot);
            }

            for (Track2 lot : selection.getLinkedTracks()) {
                recordMapping(lot, lot);
            }
        } else {
            // The effect branch shifts the selected notes among the effect children, while
            // selected tracks and linked tracks map to themselves.
            assert Asserts.check(to.isEffectTrack());

            int tindex = tracks.indexOf(to);
            int sindex = tracks.indexOf(from);
            if ((tindex == -1) || (sindex == -1)) {
                return;
            }
            int offset = tindex - sindex;
            for (Track2 lot : selection.getSelectedNotes()) {
                int pos = group.indexOfEffect((MidiNoteTarget) lot) + offset;
                if (pos < 0) {
                    return;
                }
            }
            for (Track2 lot : selection.getSelectedNotes()) {
                int pos = group.indexOfEffect((MidiNoteTarget) lot) + offset;
                if (pos >= group.getEffectCount()) {
                    addEffectMapping(group, lot);
                } else {
                    recordMapping(lot, group.getEffectChild(pos));
                }
            }
            for (Track2 lot : selection.getSelectedTracks()) {
                recordMapping(lot, lot);
            }

            for (Track2 lot : selection.getLinkedTracks()) {
                recordMapping(lot, lot);
            }
        }
    }

    /**
     * Returns the main node with the given UUID, but only while its backing track is not already a
     * mapping target. A node may be a group, so callers check its type.
     */
    private TypedNode findTrackById(TypedTreeGroup group, UUID uuid) {
        TypedNode n = group.findMainNode(uuid);
        if ((n != null) && (!copies.containsValue(n.getBackingTrack()))) {
            return n;
        }
        return null;
    }

    /**
     * The effect counterpart of `findTrackById`: a match already used as a copy counts as absent.
     */
    private Track2 findUnmappedTrack(TypedTreeGroup group, UUID uuid) {
        Track2 n = group.findEffect(uuid);
        if ((n != null) && (!copies.containsValue(n))) {
            return n;
        }
        return null;
    }

    /**
     * Pairs the children of two groups recursively, matching children by UUID and queuing copies
     * for unmatched ones. It also runs for freshly cloned groups, where its insertions happen at
     * once.
     */
    private void mapContainers(TypedTreeGroup source, TypedTreeGroup dest) {
        assert Asserts.check(!dest.isUnder(source));

        // When the source is the destination or lies inside it, every destination track maps to
        // itself and nothing is created.
        if ((source == dest) || (source.isUnder(dest))) {
            for (Track2 t : dest.getTrackList()) {
                recordMapping(t, t);
            }
            return;
        }
        for (int i = 0; i < source.getMainCount(); i++) {
            TypedNode original = source.getMainChild(i);
            TypedNode mapped = findTrackById(dest, original.getUuid());
            if (mapped != null) {
                if ((original instanceof TypedTreeGroup)) {
                    if ((mapped instanceof TypedTreeGroup)) {
                        mapContainers((TypedTreeGroup) original, (TypedTreeGroup) mapped);
                    } else {
                        // A group whose UUID matches a non-group is not reused. Clearing `mapped`
                        // makes the block below copy it as a new group.
                        mapped = null;
                    }
                } else {
                    Track2 track = (Track2) original;
                    if ((mapped instanceof Track2)) {
                        recordMapping((Track2) original, (Track2) mapped);
                    } else {
                        // A track whose UUID matches a group is placed inside that group.
                        mapItem(track, (TypedTreeGroup) mapped);
                    }
                }
            }

            if (mapped == null) {
                if ((original instanceof TypedTreeGroup)) {
                    addContainerMapping(dest, (TypedTreeGroup) original);
                } else {
                    addTrackMapping(dest, (Track2) original, false);
                }
            }
        }

        for (int i = 0; i < source.getEffectCount(); i++) {
            Track2 track = source.getEffectChild(i);
            Track2 mapped = findUnmappedTrack(dest, track.getUuid());
            if (mapped == null) {
                addEffectMapping(dest, track);
            } else {
                recordMapping(track, mapped);
            }
        }

        // The track banks are paired last. For a cloned group this pair is how the new bank,
        // already in `targetTracks`, gets a source in `copies`.
        recordMapping(source.getTrackBank(), dest.getTrackBank());
    }

    /**
     * Reuses an unmapped same-UUID track of the same routing in the group, or queues a new one.
     * Tracks with any other routing map to the group's track bank.
     */
    private void mapItem(Track2 track, TypedTreeGroup group) {
        if (track.getRouting() == RoutingInfo.MAIN_TRACK) {
            TypedNode n = findTrackById(group, track.getUuid());
            if ((n != null) && ((n instanceof Track2))) {
                recordMapping(track, (Track2) n);
            } else {
                addTrackMapping(group, track, true);
            }
        } else if (track.getRouting() == RoutingInfo.EFFECT_TRACK) {
            Track2 n = findUnmappedTrack(group, track.getUuid());
            if (n == null) {
                addEffectMapping(group, track);
            } else {
                recordMapping(track, n);
            }
        } else {
            recordMapping(track, group.getTrackBank());
        }
    }

    /**
     * Keeps `copies` one-to-one: each source is paired once and each destination stands for one
     * source. The asserts check this when enabled.
     */
    private void recordMapping(Track2 key, Track2 value) {
        assert Asserts.check(key != null);
        assert Asserts.check(value != null);
        assert Asserts.check(!copies.containsKey(key));
        assert Asserts.check(!copies.containsValue(value));

        copies.put(key, value);
    }

    /**
     * Skipped, returning false, when the selection does not accept the group's track. Queued
     * groups share `pendingContainers` with main tracks and are told apart by type when processed.
     */
    private boolean addContainerMapping(TypedTreeGroup group, TypedTreeGroup track) {
        if (!selection.accepts(track.getTrack())) {
            return false;
        }

        // Without a target list the insertion is deferred until apply()
        if (targetTracks == null) {
            List<TypedNode> list = pendingContainers.get(group);
            if (list == null) {
                list = new ArrayList();
                pendingContainers.put(group, list);
            }

            list.add(track);
        } else {
            cloneContainer(group, track);
        }

        return true;
    }

    /**
     * Tracks the selection does not accept are dropped silently. The `activation` flag applies
     * only to immediate insertion, because queued tracks are later inserted with activation on.
     */
    private void addTrackMapping(TypedTreeGroup group, Track2 track, boolean activation) {
        assert Asserts.check(group != null);
        assert Asserts.check(track != null);
        assert Asserts.check(!copies.containsKey(track));

        if (!selection.accepts(track)) {
            return;
        }

        if (targetTracks == null) {
            List<TypedNode> list = pendingContainers.get(group);
            if (list == null) {
                list = new ArrayList();
                pendingContainers.put(group, list);
            }

            list.add(track);
        } else {
            insertTrack(group, track, activation);
        }
    }

    /**
     * Effect tracks are queued per destination group in `pendingEffects` until `apply`, or
     * inserted at once when a target list exists.
     */
    private void addEffectMapping(TypedTreeGroup group, Track2 track) {
        assert Asserts.check(group != null);
        assert Asserts.check(track != null);
        assert Asserts.check(!copies.containsKey(track));

        if (!selection.accepts(track)) {
            return;
        }

        if (targetTracks == null) {
            List<Track2> list = pendingEffects.get(group);
            if (list == null) {
                list = new ArrayList();
                pendingEffects.put(group, list);
            }

            list.add(track);
        } else {
            insertEffect(group, track);
        }
    }

    /**
     * Groups and main tracks are created before effects, so the cloned groups already exist in the
     * destination when the effects are inserted.
     */
    private void processPending() {
        processDeferredTracks();
        processDeferredEffects();
    }

    private void processDeferredTracks() {
        for (Entry<TypedTreeGroup, List<TypedNode>> e : pendingContainers.entrySet()) {
            TypedTreeGroup group = e.getKey();

            for (TypedNode p : e.getValue()) {
                // A group is cloned together with its whole subtree through `cloneContainer`,
                // while a plain track is created once.
                if ((p instanceof TypedTreeGroup)) {
                    cloneContainer(group, (TypedTreeGroup) p);
                } else {
                    Track2 track = (Track2) p;
                    boolean selected = true;

                    insertTrack(group, track, true);
                }
            }
        }
    }

    /**
     * Next insertion positions in `targetParent` for main and effect tracks. A value of -1 means
     * append, and each use moves the position forward by one.
     */
    private int mainIndex;
    private int effectIndex;
    private final Map<Track2, Track2> copies;
    private final boolean relinkEnabled;
    private final Project project;
    /**
     * Queued work per destination group, filled while `targetTracks` is null and drained by
     * `processPending`.
     */
    private final Map<TypedTreeGroup, List<Track2>> pendingEffects;
    private final Map<TypedTreeGroup, List<TypedNode>> pendingContainers;
    private final TypedTreeGroup targetParent;
    /**
     * Null from construction until `apply`. Its nullness is what makes the add methods queue
     * instead of insert.
     */
    private List<Track2> targetTracks;
    private final Selection selection;
    /**
     * Null means insert directly. Otherwise hidden groups defer their inserts and are handed to
     * the batch.
     */
    private Batch batch;

    // Inside the target group consecutive positions are handed out, elsewhere tracks are appended
    private int nextMainIndex(TypedTreeGroup tt) {
        // Example: `buildMain` with position 3 hands out 3, then 4, then 5 in the target group.
        // Nested cloned groups always receive their children at the end.
        if ((tt == targetParent) && (mainIndex != -1)) {
            return mainIndex++;
        }
        return tt.getMainCount();
    }

    private int nextEffectIndex(TypedTreeGroup tt) {
        if ((tt == targetParent) && (effectIndex != -1)) {
            return effectIndex++;
        }
        return tt.getEffectCount();
    }

    /**
     * The position is taken before the copy is created, so consecutive calls keep the selection's
     * order in the target group.
     */
    private void insertTrack(TypedTreeGroup tt, Track2 track, boolean selected) {
        assert Asserts.check(selection.accepts(track));
        int index = nextMainIndex(tt);

        Track2 copy = tt.createTrack(track.getDescriptor());
        targetTracks.add(copy);
        // A hidden group under a batch gets a deferred insert instead, and the group is passed to
        // the batch, so the computed index is not used then.
        if ((batch == null) || (tt.isVisible())) {
            tt.insertChild(copy, index);
        } else {
            tt.deferInsert(copy);
            batch.add(tt);
        }
        copy.copyFrom(track);

        // Activation is skipped for preview groups and anything under one, and for sources that
        // carry a source reference.
        if ((selected) && (!(tt instanceof PreviewState)) && (!tt.hasAncestor(PreviewState.class))) {
            if (track.getSourceRef() == null) {
                copy.activateTrack(tt.getProject().getActivator());
            }
        }

        // The copy keeps the source UUID only while no node in the group already has it. This lets
        // later UUID matching find the copy without a clash.
        UUID uuid = track.getUuid();
        TypedNode mapped = tt.findNode(uuid);
        if (mapped == null) {
            copy.setUuid(uuid);
        }
        // Written directly rather than through `recordMapping`, so the one-to-one asserts are not
        // applied here.
        copies.put(track, copy);
    }

    /**
     * Creates an empty counterpart with the source's name, colour and track settings, inserts or
     * defers it, then fills it through `mapContainers`.
     */
    private void cloneContainer(TypedTreeGroup dest, TypedTreeGroup source) {
        int index = nextMainIndex(dest);

        TypedTreeGroup tgroup = dest.createContainer();
        tgroup.setName(source.getName());
        tgroup.setColor(source.getColor());
        tgroup.getTrack().copyFrom(source.getTrack());
        UUID uuid = source.getUuid();
        TypedNode mapped = dest.findNode(uuid);
        if (mapped == null) {
            tgroup.setUuid(uuid);
        }

        // The new group's track bank is a new copy. `mapContainers` pairs it with the source bank
        // at its end.
        targetTracks.add(tgroup.getTrackBank());
        if ((batch == null) || (dest.isVisible())) {
            dest.insertChild(tgroup, index);
        } else {
            dest.deferInsert(tgroup);
            batch.add(dest);
        }
        mapContainers(source, tgroup);
    }

    private void processDeferredEffects() {
        for (Entry<TypedTreeGroup, List<Track2>> e : pendingEffects.entrySet()) {
            TypedTreeGroup group = e.getKey();

            List<Track2> effectList = e.getValue();
            // Under a batch, effects queued for a hidden group are not inserted by this loop.
            if ((batch != null) && (!group.isVisible())) {
                continue;
            }

            for (Track2 track : effectList) {
                insertEffect(group, track);
            }
        }
    }

    private void insertEffect(TypedTreeGroup tt, Track2 track) {
        int index = nextEffectIndex(tt);
        Track2 copy = tt.createEffect(track.getDescriptor());
        // Unlike `insertTrack`, effects are inserted at once even under a batch.
        tt.insertEffectChild(copy, index);
        copy.copyFrom(track);
        targetTracks.add(copy);
        UUID uuid = track.getUuid();
        Track2 mapped = tt.findEffect(uuid);
        if (mapped == null) {
            copy.setUuid(uuid);
        }
        copies.put(track, copy);
    }

    /**
     * Queues every selected node for insertion into the target group from `targetPosition`.
     * Matching is used only for effect tracks from other groups. Queued main tracks and groups are
     * later placed at consecutive positions.
     */
    public static TrackMapper buildMain(Selection selection, TypedTreeGroup targetGroup, int targetPosition,
                                        boolean relink) throws TrackException {
        TrackMapper mapper = new TrackMapper(selection, targetGroup, targetPosition, -1, relink);

        for (TypedNode n : selection.getNodes()) {
            if ((n instanceof TypedTreeGroup)) {
                TypedTreeGroup target = (TypedTreeGroup) n;
                // A group cannot be copied into itself or into one of its own descendants.
                if ((target == targetGroup) || (targetGroup.isUnder(target))) {
                    throw new TrackException();
                }
                mapper.addContainerMapping(targetGroup, target);
            } else {
                Track2 track = (Track2) n;
                boolean ismain = track.isMainTrack();
                boolean iseffect = track.isEffectTrack();
                UUID uuid = track.getUuid();
                if (ismain) {
                    mapper.addTrackMapping(targetGroup, track, true);
                } else if (iseffect) {
                    // An effect track already in the target group is added through
                    // `addTrackMapping`, and so is created among the main tracks, when no tracks
                    // are selected. Otherwise it stands for itself.
                    if (track.getParent() == targetGroup) {
                        if (selection.getSelectedTracks().isEmpty()) {
                            mapper.addTrackMapping(targetGroup, track, true);
                        } else {
                            mapper.recordMapping(track, track);
                        }
                    } else {
                        Track2 mapped = mapper.findUnmappedTrack(targetGroup, uuid);
                        if (mapped == null) {
                            mapper.addEffectMapping(targetGroup, track);
                        } else {
                            mapper.recordMapping(track, mapped);
                        }
                    }
                } else if ((track.getParent() == targetGroup) && (selection.getSelectedTracks().isEmpty())) {
                    mapper.addTrackMapping(targetGroup, track, true);
                } else {
                    mapper.recordMapping(track, targetGroup.getTrackBank());
                }
            }
        }

        return mapper.validate();
    }

    /**
     * Queues every selected track as a new effect from `targetPosition` on, with no UUID matching.
     * The mapper is rejected only if the selection accepts none of them.
     */
    public static TrackMapper buildEffect(Selection selection, TypedTreeGroup targetGroup, int targetPosition,
                                          boolean relink) throws TrackException {
        TrackMapper mapper = new TrackMapper(selection, targetGroup, -1, targetPosition, relink);

        for (Track2 track : selection.getTracks()) {
            mapper.addEffectMapping(targetGroup, track);
        }

        return mapper.validate();
    }
}
