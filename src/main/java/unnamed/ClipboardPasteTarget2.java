/*
 * Holds a set of copied launcher clip sources as clipboard content and, as a visitor over
 * insertion points, decides which paste action each kind of destination gets, or null where it
 * gets none. The constructor copies the sources, records the anchor source and its getFlags value,
 * takes the root track from the first source, builds a selection model and gathers every source's
 * launcher clips into one list. adaptInsertionPoint turns track insertion points into launcher
 * clip or launcher track points, and the visit methods then build paste objects, most of them
 * through acquireFrom with a deferred factory. ensureRoot must run only while hasChildren is true
 * and no session exists; it creates and starts the PasteSession that getChildStore then returns.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardFlags;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipData;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumMixerChannelInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneContentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleVisitor;
import com.drarovan.flt.document.core.iface.clipboard.sample.SamplerResourceComponentSampleInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ClipboardPasteTarget2
        extends com.drarovan.flt.document.core.iface.clipboard.AbstractClipboardContent
        implements SelectionContext, ClipboardTarget, ClipInsertionVisitor,
        SceneInsertionVisitor, DeviceInsertionTarget, ClipboardBase,
        SampleVisitor, TrackInsertionPointVisitor, PasteHost {
    /**
     * Copy of the targets in the collection's iteration order; the first element supplies the root
     * track, and visitFileSystem needs exactly one element.
     */
    final List items;
    /**
     * Must be one of the targets. Its node and its getFlags value mark the one slot where a paste
     * onto itself becomes a LauncherSelfPaste.
     */
    final Source anchor;
    private final Project rootTrack;
    /**
     * The anchor's getFlags value, captured once. adaptInsertionPoint uses it as the slot index
     * when the point carries no scene index, and passes it to the launcher track points it builds.
     */
    private final int baseFlags;
    final SelectionModel selection;
    /**
     * Filled by each source's collectInto in the constructor, with no filtering of duplicates. Its
     * emptiness gates hasChildren and file-system pastes.
     */
    final List launcherClips = new ArrayList();
    /**
     * Only stored and returned through getPendingState and setPendingState; no other method here
     * reads it.
     */
    PendingState pendingPaste;
    /**
     * Null until ensureRoot runs; once set, hasChildren is true whatever the launcher clip list
     * holds.
     */
    private PasteSession session;

    /**
     * The preconditions are checked only when assertions are enabled; without them, an empty
     * collection fails at items.get(0) instead.
     */
    public ClipboardPasteTarget2(Collection targets, Source source) {
        assert Asserts.check(targets != null);
        assert Asserts.check(!targets.isEmpty());
        assert Asserts.check(source != null);
        assert Asserts.check(targets.contains(source));
        items = new ArrayList(targets);
        anchor = source;
        baseFlags = source.getFlags();
        // Comes from the first copied item, not from the anchor.
        rootTrack = ((Source) items.get(0)).getRootTrack();
        selection = SelectionModel.create(targets);
        Iterator it = targets.iterator();
        while (it.hasNext()) {
            Source sourceItem = (Source) it.next();
            sourceItem.collectInto(launcherClips);
        }
        assert Asserts.check(rootTrack != null);
    }

    @Override
    public String getDisplayName() {
        return "Launcher Clips";
    }

    @Override
    public Project getOwner() {
        return rootTrack;
    }

    public List getLauncherClips() {
        return launcherClips;
    }

    /**
     * Track headers get no paste from this content.
     */
    @Override
    public Target3 visitHeader(TrackHeaderInsertionPoint trackHeaderInsertionPoint, HeaderContext clipboardRequest) {
        return null;
    }

    /**
     * For a track point, a copier is made from the clip item's context when there is a clip item.
     * An on-track point becomes a launcher clip point on the item at its index; the slot is the
     * point's scene index for a launcher track point, otherwise baseFlags. For example, an
     * arranger track point with an anchor flags value of 3 maps to slot 3. An off-track header
     * point becomes a launcher track point that keeps its group, kind and index.
     */
    @Override
    public Element2 adaptInsertionPoint(Element2 element2) {
        ContentCopier contentCopier = null;
        if (element2 instanceof TrackInsertionPoint) {
            TrackInsertionPoint trackInsertion = (TrackInsertionPoint) element2;
            ClipItem item = trackInsertion.getClipItem();
            if (item != null) {
                contentCopier = item.getContext().getCopier().createCopier();
            }
            if (trackInsertion.isOnTrack()) {
                int index;
                if (element2 instanceof ClipLauncherTrackInsertionPoint) {
                    ClipLauncherTrackInsertionPoint launcherTrackInsertionPoint = (ClipLauncherTrackInsertionPoint) element2;
                    index = launcherTrackInsertionPoint.getSceneIndex();
                } else {
                    index = baseFlags;
                }
                com.drarovan.flt.document.core.iface.TrackBase trackItemAtIndex = ((TrackInsertionPoint) element2).getItemAtIndex();
                return new ClipLauncherClipInsertionPoint
                        (trackItemAtIndex, index, contentCopier);
            }
            assert Asserts.check(!trackInsertion.isOnTrack());
            if (element2 instanceof TrackHeaderInsertionPoint) {
                return new ClipLauncherTrackInsertionPoint(
                        ((TrackInsertionPoint) element2).getGroup(),
                        trackInsertion.getKind(),
                        ((TrackInsertionPoint) element2).getIndex(), false, false, baseFlags, contentCopier);
            }
        }
        // Everything else goes to the superclass, including track points that are neither on a
        // track nor headers.
        return super.adaptInsertionPoint(element2);
    }

    /**
     * A paste counts as an insert when the request says so or when the target document is not this
     * content's owner, so a paste into another document sets the COPY bit. The factory gives no
     * paste unless the point's kind is MAIN_TRACK.
     */
    @Override
    public Target3 visitClipLauncher(
            final ClipLauncherTrackInsertionPoint insertionPoint, HeaderContext clipboardRequest) {
        assert Asserts.check(!insertionPoint.isOnTrack());
        final GroupTrack targetTrack = insertionPoint.getGroup();
        final boolean isInsert = clipboardRequest.isInsert()
                || (getOwner() != insertionPoint.getDocument());
        final boolean isDuplicate = clipboardRequest.has(ClipboardFlags.DUPLICATE);
        // The flags are computed before the lambda, so the factory only captures final values;
        // acquireFrom decides when the factory runs.
        return acquireFrom(clipboardRequest, () -> {
            if (insertionPoint.getKind() != RoutingInfo.MAIN_TRACK) {
                return null;
            }
            return new LauncherTrackPaste(ClipboardPasteTarget2.this,
                    ClipboardPasteTarget2.this, insertionPoint,
                    (InsertModifier.COPY.getMaskIf
                            (isInsert) | ClipboardFlags.DUPLICATE.getMaskIf(isDuplicate)),
                    targetTrack, insertionPoint, isDuplicate);
        });
    }

    /**
     * Warp is applied only when the request asks for it and the point has a lane. The COPY bit is
     * always set here, unlike the launcher track paste where it depends on insert. With warp, the
     * point's position is passed through the lane's adjustTime before it reaches
     * ArrangerTrackPaste.
     */
    @Override
    public Target3 visitArranger(
            final ArrangerTrackInsertionPoint insertionPoint, HeaderContext clipboardRequest) {
        assert Asserts.check(!insertionPoint.isOnTrack());
        final CrossingSource crossingSource = insertionPoint.getLane();
        final boolean isWarpEnabled = clipboardRequest.has(ClipboardFlags.WARP)
                && crossingSource != null;
        final boolean isDuplicate = clipboardRequest.has(ClipboardFlags.DUPLICATE);
        return acquireFrom(clipboardRequest, () -> {
            if (insertionPoint.getKind() != RoutingInfo.MAIN_TRACK) {
                return null;
            }
            GroupTrack groupTrack = insertionPoint.getGroup();
            int index = insertionPoint.getIndex();
            double time = insertionPoint.getPosition();
            WarpMode2 warpMode = insertionPoint.getDestination();
            if (isWarpEnabled) {
                time = crossingSource.adjustTime(time);
            }
            return new ArrangerTrackPaste(ClipboardPasteTarget2.this,
                    ClipboardPasteTarget2.this,
                    insertionPoint,
                    (InsertModifier.COPY.getBitMask() | (ClipboardFlags.WARP.getMaskIf(isWarpEnabled))
                            | ClipboardFlags.DUPLICATE.getMaskIf(isDuplicate)),
                    groupTrack, index, time, isDuplicate, warpMode);
        });
    }

    /**
     * Duplicate is dropped when any copied source sits at or under the target track (see
     * anyItemAccepts). Pasting onto the anchor's own node at the slot equal to the anchor's flags
     * yields a LauncherSelfPaste instead of a clip paste.
     */
    @Override
    public Target3 visitClipLauncher(
            final ClipLauncherClipInsertionPoint insertionPoint, HeaderContext clipboardRequest) {

        final TypedNode targetTrack = (TypedNode) insertionPoint.getTrack();
        final boolean isInsert = clipboardRequest.isInsert();
        final boolean isDuplicate = clipboardRequest.has(ClipboardFlags.DUPLICATE)
                && !anyItemAccepts(targetTrack);
        return acquireFrom(clipboardRequest, () -> {
            if (targetTrack == anchor.getNode()
                    && insertionPoint.getSlotIndex() == anchor.getFlags()) {
                return new LauncherSelfPaste(ClipboardPasteTarget2.this, insertionPoint);
            }
            ClipData clipData = (ClipData) insertionPoint.getClip();
            return new LauncherClipPaste(ClipboardPasteTarget2.this, ClipboardPasteTarget2.this,
                    insertionPoint,
                    (InsertModifier.COPY.getMaskIf
                            (isInsert) | ClipboardFlags.DUPLICATE.getMaskIf(isDuplicate)),
                    targetTrack, insertionPoint, isDuplicate, clipData);
        });
    }

    /**
     * The same as the launcher clip case, but COPY is always set and the time comes from the
     * point, shifted by the warp source's adjustTime when warp is requested and a warp source
     * exists.
     */
    @Override
    public Target3 visitArranger(
            final ArrangerClipInsertionPoint insertionPoint, HeaderContext clipboardRequest) {

        final TypedNode targetTrack = (TypedNode) insertionPoint.getTrack();
        final CrossingSource crossingSource = insertionPoint.getWarp();
        final boolean isWarpEnabled = clipboardRequest.has(ClipboardFlags.WARP)
                && crossingSource != null;
        final boolean isDuplicate = clipboardRequest.has(ClipboardFlags.DUPLICATE)
                && !anyItemAccepts(targetTrack);
        return acquireFrom(clipboardRequest, () -> {
            double time = insertionPoint.getTime();
            WarpMode2 warpMode = insertionPoint.getClipTiming();
            if (isWarpEnabled) {
                time = crossingSource.adjustTime(time);
            }
            return new ArrangerClipPaste(ClipboardPasteTarget2.this,
                    ClipboardPasteTarget2.this, insertionPoint,
                    (InsertModifier.COPY.getBitMask() | ClipboardFlags.WARP.getMaskIf(isWarpEnabled))
                            | ClipboardFlags.DUPLICATE.getMaskIf(isDuplicate),
                    targetTrack,
                    time, isDuplicate, warpMode);
        });
    }

    /**
     * True when some item's node is the given node itself or lies under it. For example, with
     * items on tracks A and B where B is under group G, asking for G returns true and asking for
     * an unrelated track returns false.
     */
    private boolean anyItemAccepts(TypedNode typedNode) {
        for (int n = 0; n < items.size(); n++) {
            TypedNode targetNode = ((Source) items.get(n)).getNode();
            if (targetNode != typedNode && !targetNode.isUnder(typedNode)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * An insert at or past the transport settings length is redirected to a launcher clip paste at
     * that index. Otherwise the scene's track must be the selection model's target, or there is no
     * paste.
     */
    @Override
    public Target3 visitScene(
            SceneInsertionPoint sceneInsertionPoint, HeaderContext clipboardRequest) {
        int n = sceneInsertionPoint.getIndex();
        boolean isInsert = clipboardRequest.isInsert();
        ProjectDocument projectDocument = sceneInsertionPoint.getDocument();
        if (isInsert && n >= projectDocument.getTransport().getSettings().getLength()) {
            ClipItem clipItem = sceneInsertionPoint.getClipItem();
            // Here the clip item itself is cast to a copier, while adaptInsertionPoint asks the
            // item's context for one.
            ContentCopier contentCopier = clipItem != null ? (ContentCopier) clipItem : null;
            ClipLauncherClipInsertionPoint launcherClipInsertionPoint = new ClipLauncherClipInsertionPoint(
                    sceneInsertionPoint.getTrack(), n, contentCopier);
            return visitClipLauncher(launcherClipInsertionPoint, clipboardRequest);
        }
        GroupTrack groupTrack = sceneInsertionPoint.getTrack();
        if (selection == null) {
            return null;
        }
        if (groupTrack != selection.getTarget()) {
            return null;
        }
        return new ScenePaste(this, this, sceneInsertionPoint,
                InsertModifier.COPY.getMaskIf(isInsert), isInsert, groupTrack, n);
    }

    /**
     * Only a single copied source can go to the file system. A scene source needs a target, and
     * any other source needs at least one gathered launcher clip; the paste is built with flags 0.
     */
    @Override
    public Target3 visitFileSystem(
            FileSystemInsertionPoint fileSystemInsertionPoint, HeaderContext clipboardRequest) {
        if (items.size() != 1) {
            return null;
        }
        Source source = (Source) items.get(0);
        if (source instanceof Scene2) {
            if (((Scene2) source).getTarget() == null) {
                return null;
            }
        } else if (launcherClips.isEmpty()) {
            return null;
        }
        return new FileSystemPaste(this, this, fileSystemInsertionPoint,
                0, fileSystemInsertionPoint);
    }

    /**
     * Note insertion points get no paste from this content.
     */
    @Override
    public Target3 visitNote(
            ClipContentsNoteInsertionPoint clipContentsNoteInsertionPoint, HeaderContext clipboardRequest) {
        return null;
    }

    /**
     * Every multisample zone point gets a paste, with flags 0 and no further checks.
     */
    @Override
    public Target3 visitMultisampleZone(
            MultisampleZoneInsertionPoint multisampleZoneInsertionPoint, HeaderContext clipboardRequest) {
        return new MultisampleZonePaste(this, this, multisampleZoneInsertionPoint,
                0, multisampleZoneInsertionPoint);
    }

    /**
     * Zone groups get no paste from this content.
     */
    @Override
    public Target3 visitMultisampleZoneGroup(
            MultisampleZoneGroupInsertionPoint multisampleZoneGroupInsertionPoint, HeaderContext clipboardRequest) {
        return null;
    }

    /**
     * These sampler points, like the device chain, mixer channel and chain list points below, go
     * through the inherited createPasteTarget.
     */
    @Override
    public Target3 visitSamplerResourceComponentSample(
            SamplerResourceComponentSampleInsertionPoint samplerResourceComponentSampleInsertionPoint, HeaderContext clipboardRequest) {
        return createPasteTarget(samplerResourceComponentSampleInsertionPoint);
    }

    @Override
    public Target3 visitMultisampleZoneContent(
            MultisampleZoneContentInsertionPoint multisampleZoneContentInsertionPoint, HeaderContext clipboardRequest) {
        return createPasteTarget(multisampleZoneContentInsertionPoint);
    }

    @Override
    public Target3 createDeviceChainPaste(
            DeviceChainInsertionPoint deviceChainInsertionPoint, HeaderContext clipboardRequest) {
        return createPasteTarget(deviceChainInsertionPoint);
    }

    /**
     * Drum pads are the one device target here with their own action, built with flags 0.
     */
    @Override
    public Target3 createDrumPadPaste(DrumPadInsertionPoint drumPadInsertionPoint, HeaderContext clipboardRequest) {
        return new DrumPadPasteAction(this, this, drumPadInsertionPoint,
                0, drumPadInsertionPoint);
    }

    @Override
    public Target3 createMixerChannelPaste(
            DrumMixerChannelInsertionPoint drumMixerChannelInsertionPoint, HeaderContext clipboardRequest) {
        return createPasteTarget(drumMixerChannelInsertionPoint);
    }

    @Override
    public Target3 createChainListPaste(
            ChainListInsertionPoint chainListInsertionPoint, HeaderContext clipboardRequest) {
        return createPasteTarget(chainListInsertionPoint);
    }

    /**
     * True when the owner supports the launcher and clips were gathered, or when a session already
     * exists.
     */
    @Override
    public boolean hasChildren() {
        return (getOwner().supportsLauncher() && !(launcherClips.isEmpty())) || session != null;
    }

    @Override
    public AbstractAudioClipBinding getChildStore() {
        return session;
    }

    @Override
    public PendingState getPendingState() {
        return pendingPaste;
    }

    @Override
    public void setPendingState(PendingState pendingPaste) {
        this.pendingPaste = pendingPaste;
    }

    /**
     * The order matters: the session is created only after both asserts, and start runs on the
     * fresh session before the field is read elsewhere.
     */
    @Override
    public void ensureRoot() {
        assert Asserts.check(hasChildren());
        assert Asserts.check(session == null);
        session = new PasteSession(this);
        session.start();
    }

    @Override
    public ProjectDocument getDocumentOwner() {
        return getOwner();
    }
}
