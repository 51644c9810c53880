/*
 * Holds a copied time range, startTime to endTime, of one or more arranger tracks and decides how
 * it is pasted at each kind of insertion point. Each visitor method turns an insertion point plus
 * the request flags into a paste object. Most hand that object to acquire or acquireFrom, and some
 * points get null or createDefault instead. Drop positions are shifted by timelineOffset minus
 * startTime before use. ensureRoot must run once, after children exist, to create and start the
 * bounce task that getChildStore then returns.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.PasteFlag;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceTrackInsertionVisitor;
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
import java.util.List;

public class ArrangerTimeClipboardTarget extends com.drarovan.flt.document.core.iface.clipboard.AbstractClipboardContent implements SelectionContext, ClipboardTarget, ClipInsertionVisitor, DeviceInsertionTarget, ClipboardBase, SampleVisitor, DeviceTrackInsertionVisitor, DocumentProvider {
    /**
     * Copy of the constructor's track collection. containsTarget scans it, and visitFileSystem
     * needs exactly one entry.
     */
    final List items;
    /**
     * Track whose project is reported by getOwner and getDocument.
     */
    final TrackModel owner;

    final double startTime;
    final double endTime;

    /**
     * Position the copy is anchored to. A drop position minus (timelineOffset - startTime) gives
     * the paste time, and non-arranger track points use this value as their position.
     */
    private final double timelineOffset;

    /**
     * Read and written only through getPendingState and setPendingState; null until set.
     */
    PendingState selection;
    /**
     * Null until ensureRoot creates and starts it; getChildStore returns it as is, including null.
     */
    private BounceArrangerTimeTask session;

    /**
     * Asserts a non-null, non-empty track collection, a non-null owner and 0 <= startTime <=
     * endTime; timelineOffset is not checked.
     */
    public ArrangerTimeClipboardTarget(Collection tracks, TrackModel owner, double startTime, double endTime, double timelineOffset) {
        assert Asserts.check(tracks != null);
        assert Asserts.check(!tracks.isEmpty());
        assert Asserts.check(owner != null);
        assert Asserts.check(startTime <= endTime);
        assert Asserts.check(startTime >= 0.0D);

        // Copied into a new ArrayList, so later changes to the caller's collection do not change
        // items.
        this.items = new ArrayList(tracks);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timelineOffset = timelineOffset;
    }

    @Override
    public String getLabel() {
        return "Arranger Time";
    }

    @Override
    public boolean isDefault() {
        return true;
    }

    @Override
    public Project getOwner() {
        return this.owner.getProject();
    }

    public List getItems() {
        return this.items;
    }

    public double getStartTime() {
        return this.startTime;
    }

    public double getEndTime() {
        return this.endTime;
    }

    @Override
    public Target3 visitClipLauncherClip(ClipLauncherClipInsertionPoint point, HeaderContext request) {
        TrackBase track = point.getTrack();
        int slotIndex = point.getSlotIndex();
        boolean copyTrackSettings = request.hasFlag(PasteFlag.COPY_TRACK_SETTINGS);

        return this.acquire(request, new ClipLauncherClipPaste(this, this, point, InsertModifier.COPY.getBitMask(), track, slotIndex, copyTrackSettings, point));
    }

    @Override
    public Target3 visitArrangerClip(ArrangerClipInsertionPoint point, HeaderContext request) {
        // Pasting into a project other than the owner's forces a copy even when the request is not
        // a copy.
        boolean copy = request.isCopy() || this.getOwner() != point.getProject();
        TrackModel track = (TrackModel) point.getTrack();
        CrossingSource warp = point.getWarp();
        boolean snap = request.hasFlag(PasteFlag.SNAP) && warp != null;
        // Track settings are copied only when the target track is not one of the copied tracks and
        // not contained in one, as containsTarget checks.
        boolean copyTrackSettings = request.hasFlag(PasteFlag.COPY_TRACK_SETTINGS) && !this.containsTarget(track);
        // Shifts the drop time back and clamps it at zero. For example, time 10 with offset 8 and
        // start 2 gives 10 - 6 = 4, while time 3 gives max(0, -3) = 0.
        double time = Math.max(0.0D, point.getTime() - (this.timelineOffset - this.startTime));
        double start;
        double end;
        // Snapping needs a warp, and a snapped paste gets end equal to start. The unsnapped one
        // keeps the point's subTime - time span: time 10 and subTime 12 with shifted start 4 give
        // end 6.
        if (snap) {
            start = warp.snap(time);
            end = start;
        } else {
            start = time;
            end = time + (point.getSubTime() - point.getTime());
        }

        WarpMode2 clipTiming = point.getClipTiming();
        // Packs the copy, snap and track-settings flags into one bit mask passed with the paste.
        int modifiers = InsertModifier.COPY.bitIf(copy) | PasteFlag.SNAP.maskIf(snap) | PasteFlag.COPY_TRACK_SETTINGS.maskIf(copyTrackSettings);
        return this.acquire(request, new ArrangerClipPaste(this, this, point, modifiers, track, start, end, clipTiming, copyTrackSettings));
    }

    /**
     * True when the track is one of the items by identity, or when any item reports that it
     * contains it.
     */
    private boolean containsTarget(TrackModel track) {
        for (TrackModel item : (List<TrackModel>) this.items) {
            if (item == track || item.contains(track)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Target3 visitHeader(TrackHeaderInsertionPoint point, HeaderContext request) {
        // Track header points yield no paste target for this content.
        return null;
    }

    @Override
    public Target3 visitClipLauncherTrack(ClipLauncherTrackInsertionPoint point, HeaderContext request) {
        // Only points between tracks are expected here, never points on a track.
        assert Asserts.check(!point.isOnTrack());

        // Read outside the lambda, so the supplier uses the flag from this request.
        boolean copyTrackSettings = request.hasFlag(PasteFlag.COPY_TRACK_SETTINGS);
        // The paste is built inside the supplier given to acquireFrom. Points of any kind other
        // than MAIN_TRACK yield null.
        return this.acquireFrom(request, () -> {
            if (point.getKind() != RoutingInfo.MAIN_TRACK) {
                return null;
            } else {
                TypedTreeGroup group = (TypedTreeGroup) point.getGroup();
                int index = point.getIndex();
                int sceneIndex = point.getSceneIndex();
                ContentCopier clip = point.getClip();
                int modifiers = PasteFlag.COPY_TRACK_SETTINGS.maskIf(copyTrackSettings);
                return new ClipLauncherTrackPaste(this, this, point, modifiers, group, index, sceneIndex, copyTrackSettings, clip);
            }
        });
    }

    @Override
    public Element2 adjustInsertionPoint(Element2 insertionPoint) {
        if (insertionPoint instanceof TrackInsertionPoint) {
            TrackInsertionPoint trackPoint = (TrackInsertionPoint) insertionPoint;
            GroupTrack group = trackPoint.getGroup();
            RoutingInfo kind = trackPoint.getKind();
            int index = trackPoint.getIndex();
            ClipItem dropOnto = trackPoint.getClipItem();
            CrossingSource lane = null;
            double position;
            if (insertionPoint instanceof ArrangerTrackInsertionPoint) {
                // An arranger point that lies between tracks is returned unchanged.
                if (!trackPoint.isOnTrack()) {
                    return insertionPoint;
                }

                lane = ((ArrangerTrackInsertionPoint) insertionPoint).getLane();
                position = ((ArrangerTrackInsertionPoint) insertionPoint).getPosition();
            } else {
                // Other track points carry no position, so timelineOffset is used. After the shift
                // in visitArrangerClip, this lands the paste at startTime: offset - (offset -
                // start) = start.
                position = this.timelineOffset;
            }

            WarpMode2 timing = null;
            // Timing comes from the timeline of the dropped-onto clip item's document; without a
            // clip item it stays null.
            if (dropOnto != null) {
                ProjectDocument document = dropOnto.getDocument();
                assert Asserts.check(document != null);
                if (document != null) {
                    timing = document.getTimeline().getTiming();
                }
            }

            // An index on an existing track becomes a clip point on that track. Otherwise it
            // becomes a new-track point at the same index, whose kind must be main or effect.
            if (trackPoint.isIndexInRange()) {
                TrackBase item = trackPoint.getItemAtIndex();
                return new ArrangerClipInsertionPoint(item, position, lane, timing);
            } else {
                assert Asserts.check(kind == RoutingInfo.MAIN_TRACK || kind == RoutingInfo.EFFECT_TRACK);

                return new ArrangerTrackInsertionPoint(position, group, kind, index, lane, timing);
            }
        } else {
            return super.adjustInsertionPoint(insertionPoint);
        }
    }

    @Override
    public Target3 visitArrangerTrack(ArrangerTrackInsertionPoint point, HeaderContext request) {
        // Only main-track points accept this paste; every other kind gets null.
        if (point.getKind() != RoutingInfo.MAIN_TRACK) {
            return null;
        } else {
            GroupTrack group = point.getGroup();
            int index = point.getIndex();
            // Same shift as in visitArrangerClip: position 10, offset 8 and start 2 give 4.
            // Snapping applies only when the point has a lane.
            double time = point.getPosition() - (this.timelineOffset - this.startTime);
            boolean copy = request.isCopy();
            boolean copyTrackSettings = request.hasFlag(PasteFlag.COPY_TRACK_SETTINGS);
            CrossingSource lane = point.getLane();
            boolean snap = request.hasFlag(PasteFlag.SNAP) && lane != null;
            double position;
            if (snap) {
                position = lane.snap(time);
            } else {
                position = time;
            }

            WarpMode2 destination = point.getDestination();
            int modifiers = InsertModifier.COPY.bitIf(copy) | PasteFlag.SNAP.maskIf(snap) | PasteFlag.COPY_TRACK_SETTINGS.maskIf(copyTrackSettings);
            return this.acquire(request, new ArrangerTrackPaste(this, this, point, modifiers, group, index, position, copyTrackSettings, destination));
        }
    }

    @Override
    public Target3 visitClipContentsNote(ClipContentsNoteInsertionPoint point, HeaderContext request) {
        // Note, sampler resource sample, zone content, device chain, mixer channel and chain list
        // points all fall back to createDefault.
        return this.createDefault(point);
    }

    @Override
    public Target3 visitMultisampleZone(MultisampleZoneInsertionPoint point, HeaderContext request) {
        // Built directly with modifier mask 0 rather than passed through acquire, like the drum
        // pad and file system pastes.
        MultisampleZonePaste paste = new MultisampleZonePaste(this, this, point, 0, point);
        return paste;
    }

    @Override
    public Target3 visitMultisampleZoneGroup(MultisampleZoneGroupInsertionPoint point, HeaderContext request) {
        return null;
    }

    @Override
    public Target3 visitSamplerResourceComponentSample(SamplerResourceComponentSampleInsertionPoint point, HeaderContext request) {
        return this.createDefault(point);
    }

    @Override
    public Target3 visitMultisampleZoneContent(MultisampleZoneContentInsertionPoint point, HeaderContext request) {
        return this.createDefault(point);
    }

    @Override
    public Target3 createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext request) {
        return this.createDefault(point);
    }

    @Override
    public Target3 createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext request) {
        DrumPadPasteAction paste = new DrumPadPasteAction(this, this, point, 0, point);
        return paste;
    }

    @Override
    public Target3 createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext request) {
        return this.createDefault(point);
    }

    @Override
    public Target3 createChainListPaste(ChainListInsertionPoint point, HeaderContext request) {
        return this.createDefault(point);
    }

    @Override
    public AbstractAudioClipBinding getChildStore() {
        return this.session;
    }

    @Override
    public void ensureRoot() {
        // Must be called once, with children present and no session yet. The bounce task is
        // created and started straight away.
        assert Asserts.check(this.hasChildren());
        assert Asserts.check(this.session == null);
        this.session = new BounceArrangerTimeTask(this);
        this.session.start();
    }

    @Override
    public PendingState getPendingState() {
        return this.selection;
    }

    @Override
    public void setPendingState(PendingState state) {
        this.selection = state;
    }

    @Override
    public Target3 visitFileSystem(FileSystemInsertionPoint point, HeaderContext request) {
        // File system pastes are offered only when exactly one track was copied; otherwise the
        // result is null.
        if (this.items.size() != 1) {
            return null;
        } else {
            FileSystemPaste paste = new FileSystemPaste(this, this, point, 0, point);
            return paste;
        }
    }

    @Override
    public ProjectDocument getDocument() {
        return this.getOwner();
    }
}
