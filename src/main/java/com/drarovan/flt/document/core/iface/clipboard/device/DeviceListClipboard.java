/*
 * Base class for clipboards of nested device chains, or layers. It stores a copy of the layers,
 * takes the source document from the first layer, and builds paste tasks for track headers, device
 * chains, chain lists and drum mixer channels. getTrack computes once and caches the
 * TrackAttachment that all layers share. resolveInsertionPoint uses it to keep a mixer channel
 * point for that attachment instead of turning it into a drum pad point, and
 * createMixerChannelPaste accepts only that case. Subclasses supply pasteLayers.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardMode;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AssertUtil;
import unnamed.Attachment;
import unnamed.BaseTask;
import unnamed.BlockedPaste;
import unnamed.ClipItem;
import unnamed.CodeGenPlugin;
import unnamed.Completion;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.Element2;
import unnamed.ParamSet;
import unnamed.PasteTarget;
import unnamed.NestedDeviceChain;
import unnamed.TrackAttachment;

public abstract class DeviceListClipboard extends BaseDeviceClipboard implements ClipboardBase{

     /**
      * Holds NestedDeviceChain elements, as the casts in this class expect. Paste tasks read it
      * directly.
      */
     final List devices;

    /**
     * Only meaningful once trackResolved is true. It stays null when the layers share no
     * attachment.
     */
    private TrackAttachment cachedTrack;

    /**
     * Set before the scan starts, so the scan runs only once. A later call returns the cached
     * value, including null after an early return.
     */
    private boolean trackResolved;

    protected DeviceListClipboard(List list) {
        devices = new ArrayList(list);
    }

    @Override
    public ProjectDocument getSourceDocument() {
        // An empty clipboard throws IndexOutOfBoundsException here.
        return ((NestedDeviceChain) devices.get(0)).getDocument();
    }

    public int size() {
        return devices.size();
    }

    public List getDevices() {
        // A read-only view, so tasks and subclasses cannot change the list through it.
        return Collections.unmodifiableList(devices);
    }

    @Override
    public PasteTarget visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        ProjectDocument sourceDocument = getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        boolean copy = context.isForced()
                || (sourceDocument != null && sourceDocument != targetDocument);
        ClipItem clipItem = point.getClipItem();
        // A point on a track drops the layers onto it through TrackHeaderDrop. Otherwise they are
        // inserted into the group at the point's index, next to its clip item.
        if (point.isOnTrack()) {
            boolean duplicate = context.hasMode(ClipboardMode.DUPLICATE);
            return new TrackHeaderDrop(this, this, point, InsertModifier.COPY.getMaskIf(copy) | ClipboardMode.DUPLICATE.getMaskIf(duplicate), point, copy, duplicate);
        }
        GroupTrack group = point.getGroup();
        int index = point.getIndex();
        return new TrackHeaderLayerPaste(this, this, point, InsertModifier.COPY.getMaskIf(copy), group, copy, index, clipItem);
    }

    /**
     * Implementations put the clipboard layers into target at insertIndex and signal the
     * completion.
     */
    protected abstract void pasteLayers(ParamSet target, int insertIndex, boolean append, Completion completion);

    public BaseTask createDeviceChainTask(DeviceChainInsertionPoint point, HeaderContext context) {
        // Layers cannot be pasted onto a single device, so on-track points are refused.
        if (point.isOnTrack()) {
            return null;
        }
        ParamSet chain = point.getDeviceChain();
        // A single layer pasted into its own chain is blocked
        if (devices.size() == 1
                && chain == ((NestedDeviceChain) devices.get(0)).getParams()) {
            return new BlockedPaste(this, point);
        }
        // The blocked check above runs first, so a single layer in its own chain yields
        // BlockedPaste rather than this null.
        Iterator iterator = devices.iterator();
        NestedDeviceChain item;
        while(iterator.hasNext()) {
            item = (NestedDeviceChain)iterator.next();
            if (chain.holds(item)) {
                return null;
            }
        }

        ProjectDocument sourceDocument = this.getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        // A null source document counts as the same document, so only forcing or two different
        // known documents causes a copy.
        boolean copy = context.isForced() || (sourceDocument != null) && (sourceDocument != targetDocument);
        return new DeviceChainInsertAction(this, this, point, InsertModifier.COPY.getMaskIf(copy), chain, point, copy);
    }

    // Returns the attachment shared by all layers, or null if they differ
    public TrackAttachment getTrack() {
        if (trackResolved) {
            return cachedTrack;
        }
        TrackAttachment lastItem = null;
        trackResolved = true;
        for (NestedDeviceChain device : (List<NestedDeviceChain>) devices) {
            Attachment attachment = device.lookup(Attachment.class);
            // A missing attachment fails instanceof as well, so a layer without a TrackAttachment
            // makes the result null.
            if (!(attachment instanceof TrackAttachment)) {
                return null;
            }
            TrackAttachment track = (TrackAttachment) attachment;
            if (lastItem == null) {
                lastItem = track;
            } else if (track != lastItem) {
                return null;
            }
        }
        cachedTrack = lastItem;
        return cachedTrack;
    }

    @Override
    public Element2 resolveInsertionPoint(Element2 insertionPoint) {
        // A mixer channel point belonging to the layers' shared attachment is kept as it is. Every
        // other point goes through the base rewrite.
        if ((insertionPoint instanceof DrumMixerChannelInsertionPoint) && ((DrumMixerChannelInsertionPoint) insertionPoint).getMixer() == getTrack()) {
            return insertionPoint;
        } else {
            return super.resolveInsertionPoint(insertionPoint);
        }
    }

    @Override
    public PasteTarget createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext context) {
        // With assertions on, a mismatch fails here. With them off, the check below returns null
        // instead.
        assert AssertUtil.check(point.getMixer() == getTrack());
        if (point.getMixer() != getTrack()) {
            return null;
        }
        // The modifier mask is always 0, so a mixer channel paste never carries the COPY or
        // DUPLICATE bit.
        return new DrumMixerChannelInsertAction(this, this, point, 0, point);
    }

    @Override
    public PasteTarget createChainListPaste(ChainListInsertionPoint point, HeaderContext context) {
        CodeGenPlugin chainList = point.getChainList();
        Iterator iterator = devices.iterator();
        while(iterator.hasNext()) {
            NestedDeviceChain next = (NestedDeviceChain)iterator.next();
            if (chainList.holds(next)) {
                return null;
            }
        }
        ProjectDocument sourceDocument = this.getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        boolean copy = context.isForced() || (sourceDocument != null && sourceDocument != targetDocument);
        ChainListInsertionPoint target = point;
        // A drop onto an item is always turned into an insertion beside it. For example, dropping
        // after item 2 targets index 3, and dropping before it targets index 2.
        if (point.canDropOnto()) {
            if (point.shouldDropBefore()) {
                target = new ChainListInsertionPoint(point.getChainList(), point.getClampedIndex(), point.shouldDropBefore());
            } else {
                target = new ChainListInsertionPoint(point.getChainList(), point.getClampedIndex() + 1, point.shouldDropBefore());
            }
        }
        // The task's target is the adjusted point, but its paste step reads the index from the
        // point argument.
        return new LayerChainListPaste(this, this, target, InsertModifier.COPY.getMaskIf(copy), point, copy);
    }

    @Override
    public PasteTarget createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext context) {
        return createDeviceChainTask(point, context);
    }
}
