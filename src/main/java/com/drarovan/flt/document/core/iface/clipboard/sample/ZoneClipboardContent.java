/*
 * Holds multisample zones copied from one shared zone group and turns them into paste operations.
 * create finds the common group and refuses zones from mixed groups, and the constructor sorts the
 * zones by their index in that group. On a zone point, visitMultisampleZone measures how far key,
 * velocity and select value moved from the recorded origins and builds a ZoneInsertionOperation.
 * On clip, track and device points, buildContent instead offers the zones' source files as a clip
 * group.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.FileClipGroup;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumMixerChannelInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPointVisitor;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AssertUtil2;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.InsertionFactory;
import unnamed.MultisampleZoneGroup;
import unnamed.PackSourceBase;
import unnamed.Target3;
import unnamed.ZoneHolder;
import unnamed.ZoneProvider;

public class ZoneClipboardContent extends PackSourceBase implements DeviceInsertionTarget, SampleVisitor,
    TrackInsertionPointVisitor {
    private final MultisampleZoneGroup commonGroup;
    /**
     * Sorted by index in commonGroup, and read directly by ZoneInsertionOperation when it applies.
     */
    final List<ZoneProvider> zones;
    /**
     * An origin of -1 means unknown and makes the matching delta in visitMultisampleZone zero;
     * originA is checked as a MIDI note, originB as a velocity, originC as a zone index.
     */
    private final int originA;
    private final int originB;
    private final int originC;
    /**
     * Screen point where the drag began; when null, no axis is locked.
     */
    private final DoublePoint anchorPoint;
    /**
     * Set once buildContent has scanned the zones, even if it found no files, so the scan runs at
     * most once.
     */
    private boolean built;
    private FileClipGroup clipGroup;

    /**
     * Returns null rather than throwing when the items share no common group, so callers must
     * check the result.
     */
    public static ZoneClipboardContent create(List<ZoneProvider> items, int a, int b, int c, DoublePoint anchor) {
        final MultisampleZoneGroup commonGroup = MultisampleZoneGroup.commonGroupOf(items);
        if (commonGroup == null) {
            return null;
        }
        return new ZoneClipboardContent(commonGroup, items, a, b, c, anchor);
    }

    public static ZoneClipboardContent create(List<ZoneProvider> items) {
        // With every origin at -1 all deltas become zero, so pasted zones keep their key, velocity
        // and select value.
        return create(items, -1, -1, -1, null);
    }

    private ZoneClipboardContent(MultisampleZoneGroup commonGroup, List<ZoneProvider> items, int a, int b, int c,
                                 DoublePoint anchor) {
        assert (AssertUtil2.check(commonGroup != null));
        assert (AssertUtil2.check(!items.isEmpty()));
        assert (AssertUtil2.check(MultisampleZoneGroup.commonGroupOf(items) == commonGroup));
        assert (AssertUtil2.check(a == -1 || MidiPitchConverter.isValidNote(a)));
        assert (AssertUtil2.check(b == -1 || MidiPitchConverter.isValidVelocity(b)));
        assert (AssertUtil2.check(c == -1 || ZoneProvider.isValidIndex(c)));

        // The group is recomputed from items instead of taken from the parameter; the asserts
        // above check that the two agree only when assertions are enabled.
        this.commonGroup = MultisampleZoneGroup.commonGroupOf(items);
        assert (AssertUtil2.check(this.commonGroup != null));
        // Copied so that the sort below leaves the caller's list untouched.
        this.zones = new ArrayList<>(items);

        // Sorting by position in the common group makes the zone order independent of the order
        // the items arrived in.
        Collections.sort(this.zones, Comparator.comparingInt(o -> this.commonGroup.indexOfZone(o)));

        this.originA = a;
        this.originB = b;
        this.originC = c;
        this.anchorPoint = anchor;
    }

    @Override
    public String getLabel() {
        return zones.size() > 1 ? "Zones" : "Zone";
    }

    @Override
    public Target3 visitMultisampleZone(MultisampleZoneInsertionPoint p, HeaderContext hctx) {
        final MultisampleZoneGroup targetGroup = p.getGroup();
        final int n = p.getKey();
        final int v = p.getVelocity();
        final int r = p.getSelectParamValue();
        final ZoneHolder target = p.getParentGroup();
        final int index = p.getIndex();
        final boolean copy = hctx.isCopy();
        // The same preserveRootKeys flag is also OR-ed into the operation's modifier mask below.
        final boolean rootKeys = hctx.hasModifier(preserveRootKeys);
        DoublePoint point = p.getScreenPos();
        boolean yMotion = false;
        boolean xMotion = false;
        // Restrict the move to the dominant drag axis
        if (anchorPoint != null && point != null) {
            final double dx = Math.abs(point.getX() - anchorPoint.getX());
            final double dy = Math.abs(point.getY() - anchorPoint.getY());
            // Ties go to the vertical axis. Example: anchor (100,50) and point (130,60) give dx 30
            // and dy 10, so xMotion is set and the velocity and select deltas are forced to zero.
            if (dx > dy) {
                xMotion = true;
            } else {
                yMotion = true;
            }
        }

        // Each delta is the target value minus its origin, and is zero if either is -1 or the
        // other axis dominates. Example: key 64, originA 60 and horizontal motion give dx2 = 4.
        final int dx2 = n != -1 && originA != -1 && !yMotion ? n - originA : 0;
        final int dv = v != -1 && originB != -1 && !xMotion ? v - originB : 0;
        final int dz = r != -1 && originC != -1 && !xMotion ? r - originC : 0;
        // Arguments: this content, this again as the session, the point, the modifier mask, then
        // target group, holder, index, the three deltas and the two booleans; the index lands in
        // the operation field named flags.
        return new ZoneInsertionOperation (this, this, p,
            InsertModifier.COPY.getMaskIf(copy)
                | preserveRootKeys.getMaskIf(rootKeys), targetGroup,
            target, index, dx2, dv, dz, rootKeys,
            copy);
    }

    @Override
    public Target3 visitMultisampleZoneGroup(MultisampleZoneGroupInsertionPoint i, HeaderContext hctx) {
        // Group, sampler-sample and zone-content points take no zone paste, so these three visits
        // return null.
        return null;
    }

    @Override
    public Target3 visitSamplerResourceComponentSample(SamplerResourceComponentSampleInsertionPoint i, HeaderContext hctx) {
        return null;
    }

    @Override
    public Target3 visitMultisampleZoneContent(MultisampleZoneContentInsertionPoint i, HeaderContext hctx) {
        return null;
    }

    @Override
    public Target3 insertContents(ClipContentsNoteInsertionPoint i, HeaderContext hctx) {
        // All clip, track and device targets share buildContent, which pastes the zones' files as
        // clips rather than as zones.
        return buildContent(i);
    }

    @Override
    public Target3 visitClipLauncher(ClipLauncherClipInsertionPoint i, HeaderContext hctx) {
        return buildContent(i);
    }

    @Override
    public Target3 visitArranger(ArrangerClipInsertionPoint i, HeaderContext hctx) {
        return buildContent(i);
    }

    @Override
    public Target3 visitHeader(TrackHeaderInsertionPoint i, HeaderContext hctx) {
        return buildContent(i);
    }

    @Override
    public Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint i, HeaderContext hctx) {
        return buildContent(i);
    }

    @Override
    public Target3 visitArranger(ArrangerTrackInsertionPoint i, HeaderContext hctx) {
        return buildContent(i);
    }

    @Override
    public Target3 createDeviceChainPaste(DeviceChainInsertionPoint p,
                                                            HeaderContext hctx) {
        return buildContent(p);
    }

    @Override
    public Target3 createDrumPadPaste(DrumPadInsertionPoint p,
                                                        HeaderContext hctx) {
        return buildContent(p);
    }

    @Override
    public Target3 createMixerChannelPaste(
        DrumMixerChannelInsertionPoint p,
        HeaderContext hctx) {
        return buildContent(p);
    }

    @Override
    public Target3 createChainListPaste(ChainListInsertionPoint p, HeaderContext hctx) {
        return buildContent(p);
    }

    // Lazily collects the distinct source files of the zones into a clip group
    private Target3 buildContent(Element2 p) {
        if (!built) {
            // One clip per distinct file: zones without a document file are skipped and the set
            // drops repeats. Example: zones using files A, A and B give two clips, A then B, in
            // zone order.
            final List<ScaledFileClip> items = new ArrayList<>(zones.size());
            final Set<LocalFileLocation> files = new HashSet<>();
            for (final ZoneProvider zone : zones) {
                final FileSource fileSource = zone.getEntry().getMeta().getFileSource();
                final LocalFileLocation file = fileSource.getDocumentFile();
                if (file != null && !files.contains(file)) {
                    items.add(new ScaledFileClip(file,
                        fileSource.getSourceInfo(), true));
                    files.add(file);
                }
            }
            // With no files the group stays null, and every later call returns null without
            // rescanning.
            if (!items.isEmpty()) {
                clipGroup = new FileClipGroup(items);
            }
            built = true;
        }
        if (clipGroup == null) {
            return null;
        }
        return InsertionFactory.create(p, this, clipGroup, 0);
    }

    /**
     * Modifier read in visitMultisampleZone and added to the operation mask when present.
     */
    public static final InsertModifier preserveRootKeys = new InsertModifier("preserve_root_keys");
}
