/*
 * Holds a copied set of devices and decides, for each kind of insertion point, which paste task
 * applies or whether the paste is refused. The constructor copies the list and takes the owning
 * chain from the first device. Most factory methods first return null when the target already
 * contains one of the pasted devices. They then work out whether to copy from a forced context and
 * from whether the source and target documents differ, and build a task with this object as both
 * clipboard and source. Tasks read the devices field directly, so its order is the paste order;
 * devices that come from a chain are sorted by position first.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardMode;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AssertUtil;
import unnamed.BlockedPaste;
import unnamed.CodeGenPlugin;
import unnamed.DeviceOrder;
import unnamed.DrumPad;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.ParamSet;
import unnamed.PasteTarget;
import unnamed.NestedDeviceChain;
import unnamed.TrackContainer;

public class DeviceClipboard extends BaseDeviceClipboard implements ClipboardTarget, ClipboardBase{

     /**
      * A private copy of the constructor list, package-visible so that paste tasks can read it. It
      * must not be empty, because the constructor reads element 0.
      */
     final List devices;

    /**
     * The ParamSet found on the first device, possibly null. getSourceDocument looks up the
     * document through it.
     */
    private final ParamSet deviceChain;

    public DeviceClipboard(List list) {
        // Copying the list means later changes to the caller's list do not change what gets
        // pasted.
        devices = new ArrayList(list);
        // An empty list throws IndexOutOfBoundsException here. Every element after the first must
        // also be a TrackContainer, or the later casts fail.
        deviceChain = ((TrackContainer) list.get(0)).lookup(ParamSet.class);
        // Sorting only happens when there is a chain and more than one device. A single device, or
        // devices with no chain, keep the caller's order.
        if (deviceChain != null && devices.size() > 1) {
            Collections.sort(devices, DeviceOrder.BY_POSITION);
        }
    }

    @Override
    public String getLabel() {
        // For example, a clipboard with one device is labelled "Device", and one with three is
        // labelled "Devices".
        return devices.size() > 1 ? "Devices" : "Device";
    }

    @Override
    public ProjectDocument getSourceDocument() {
        return deviceChain.lookup(ProjectDocument.class);
    }

    @Override
    public PasteTarget visitHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
        ProjectDocument sourceDocument = getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        // A null source document counts as different from any non-null target document, so here it
        // forces a copy.
        boolean copy = context.isForced()
                || sourceDocument != targetDocument;
        // A point on an existing track pastes into that track's device chain. Otherwise the
        // devices go between tracks through TrackHeaderPaste.
        if (point.isOnTrack()) {
            boolean duplicate = context.hasMode(ClipboardMode.DUPLICATE);
            // Pasting back into the same chain without copying is only allowed when duplicating
            if (!copy && point.getItemAtIndex().getParams() == deviceChain) {
                if (!duplicate) {
                    return null;
                }
                copy = true;
            }
            // The mask combines the COPY bit when copy is true and the DUPLICATE bit when
            // duplicate is true. For example, copy=true and duplicate=false yields just the COPY
            // mask.
            return new TrackHeaderDevicePaste(this, this, point, InsertModifier.COPY.getMaskIf(copy) | ClipboardMode.DUPLICATE.getMaskIf(duplicate), point, copy, duplicate);
        }
        // Only the COPY bit can be set here, because the duplicate mode is not consulted
        // off-track.
        return new TrackHeaderPaste(this, this, point, InsertModifier.COPY.getMaskIf(copy), point, copy);
    }

    @Override
    public PasteTarget createDeviceChainPaste(DeviceChainInsertionPoint point, HeaderContext context) {
        // At first only a forced context makes this a copy. The document comparison comes at the
        // end, once no other branch has returned.
        boolean copy = context.isForced();
        boolean duplicate = context.hasMode(ClipboardMode.DUPLICATE);
        ParamSet chain = point.getDeviceChain();
        Iterator iterator = devices.iterator();
        // Each pass takes the next device and returns null if the target chain already holds it.
        // When the iterator runs out, the else branch always returns, so the loop exits there.
        while (true) {
            TrackContainer device;
            if (iterator.hasNext()) {
                device = (TrackContainer) iterator.next();
                if (chain.holds(device)) {
                    return null;
                }
            } else {
                // An on-track point sits on a specific device of the chain, and getDeviceAtIndex
                // returns that device.
                if (point.isOnTrack()) {
                    device = point.getDeviceAtIndex();
                    if (duplicate) {
                        // A copy is made when the context is forced or when the target device is
                        // itself one of the pasted devices.
                        boolean copyDevices = copy | devices.contains(device);
                        return new DeviceChainDevicePaste(this, this, point, ClipboardMode.DUPLICATE.bitMask() | InsertModifier.COPY.getMaskIf(copyDevices), device, copyDevices);
                    }
                    assert AssertUtil.check(!duplicate);
                    // If a single pasted device is dropped onto a different device whose slot
                    // matches its own, the pair is handled by PairwiseInsertAction, which always
                    // carries the COPY mask.
                    if (devices.size() == 1) {
                        TrackContainer pasted = (TrackContainer) devices.get(0);
                        if (pasted != device && pasted.getSlot().sameAs(device.getSlot())) {
                            return new PairwiseInsertAction(this, this, point, InsertModifier.COPY.getBitMask(), device, pasted);
                        }
                    }
                }
                TrackContainer next = null;
                TrackContainer previous = null;
                // When moving rather than copying, this finds the neighbours of the insertion gap.
                // For an on-track point, both neighbours are the device under the point.
                if (!copy) {
                    if (point.isOnTrack()) {
                        next = previous = point.getDeviceAtIndex();
                    } else {
                        // Off-track, previous is the item before the clamped index and next is the
                        // item at it. For example, index 0 has no previous, and an index equal to
                        // the chain size has no next.
                        if (point.getClampedIndex() > 0) {
                            previous = point.getDeviceChain().itemAt(point.getClampedIndex() - 1);
                        }
                        if (point.getClampedIndex() < point.getDeviceChain().size()) {
                            next = point.getDeviceChain().itemAt(point.getClampedIndex());
                        }
                    }
                    // Moving devices right next to themselves does nothing
                    if (next != null && devices.contains(next) || previous != null && devices.contains(previous)) {
                        return new BlockedPaste(this, point);
                    }
                }
                // For example, with an on-track point on device 2, inserting before gives index 2
                // and inserting after gives 3. An off-track point uses its clamped index as it is.
                int index = point.isOnTrack() ? (point.shouldInsertBefore() ? point.getClampedIndex() : point.getClampedIndex() + 1) : point.getClampedIndex();
                ProjectDocument sourceDocument = getSourceDocument();
                ProjectDocument targetDocument = point.getDocument();
                // Here a null source document counts as the same document, unlike in visitHeader,
                // so it does not force a copy.
                boolean mustCopy = copy || (sourceDocument != null && sourceDocument != targetDocument);
                // A fresh DeviceChainInsertionPoint carrying the computed index becomes the task's
                // target in place of the incoming point.
                return new DeviceChainPaste(this, this, new DeviceChainInsertionPoint(chain, index, point.shouldInsertBeforeIfCantReplace()), InsertModifier.COPY.getMaskIf(mustCopy), chain, index, mustCopy);
            }
        }
    }

    @Override
    public PasteTarget createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext context) {
        // The paste is refused when the pad already holds a pasted device, or when a pasted device
        // contains the pad's item, so a device is never pasted into itself.
        DrumPad drumPad = point.getDrumPad();
        NestedDeviceChain item = drumPad.getItem();
        Iterator iterator = devices.iterator();
        while (iterator.hasNext()) {
            TrackContainer device = (TrackContainer) iterator.next();
            if (drumPad.holds(device) || (item != null && device.holds(item))) {
                return null;
            }
        }
        ProjectDocument sourceDocument = getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        boolean copy = context.isForced()
                || sourceDocument != null && sourceDocument != targetDocument;
        // Duplicate mode builds DrumPadPaste with the DUPLICATE bit. Otherwise a DrumPadDrop is
        // built with only the possible COPY bit.
        if (context.hasMode(ClipboardMode.DUPLICATE)) {
            return new DrumPadPaste(this, this, point, ClipboardMode.DUPLICATE.bitMask() | InsertModifier.COPY.getMaskIf(copy), drumPad, copy);
        }
        return new DrumPadDrop(this, this, point, InsertModifier.COPY.getMaskIf(copy), drumPad, copy);
    }

    @Override
    public PasteTarget createChainListPaste(ChainListInsertionPoint point, HeaderContext context) {
        CodeGenPlugin chainList = point.getChainList();
        // The paste is refused when the chain list already holds any of the pasted devices.
        Iterator iterator = devices.iterator();
        while (iterator.hasNext()) {
            if (chainList.holds((TrackContainer) iterator.next())) {
                return null;
            }
        }
        ChainListInsertionPoint target = point;
        // If the point would drop onto an item that one of the pasted devices contains, the target
        // is rebuilt as an insertion beside that item.
        if (point.canDropOnto()) {
            NestedDeviceChain item = point.getDeviceAtIndex();
            iterator = devices.iterator();
            while (iterator.hasNext()) {
                // A pasted device containing the target item is inserted beside it instead of onto it
                if (((TrackContainer) iterator.next()).holds(item)) {
                    if (point.shouldDropBefore()) {
                        // Dropping before keeps the clamped index, and dropping after uses the
                        // clamped index plus one. For example, dropping after item 4 becomes an
                        // insertion at index 5.
                        target = new ChainListInsertionPoint(point.getChainList(), point.getClampedIndex(), point.shouldDropBefore());
                    } else {
                        target = new ChainListInsertionPoint(point.getChainList(), point.getClampedIndex() + 1, point.shouldDropBefore());
                    }
                    break;
                }
            }
        }
        ProjectDocument sourceDocument = getSourceDocument();
        ProjectDocument targetDocument = point.getDocument();
        boolean copy = context.isForced()
                || sourceDocument != null && sourceDocument != targetDocument;
        boolean duplicate = context.hasMode(ClipboardMode.DUPLICATE);
        // If the target, possibly rebuilt, still allows a drop onto an item, ChainListDrop
        // receives the original point. Otherwise the devices are inserted at the target's clamped
        // index.
        if (target.canDropOnto()) {
            return new ChainListDrop(this, this, target, InsertModifier.COPY.getMaskIf(copy) | ClipboardMode.DUPLICATE.getMaskIf(duplicate), point, copy, duplicate);
        }
        int index = target.getClampedIndex();
        return new NestedChainInsertAction(this, this, target, InsertModifier.COPY.getMaskIf(copy), chainList, index, copy);
    }

    @Override
    public PasteTarget visitFileSystem(FileSystemInsertionPoint point, HeaderContext context) {
        // Only a single device can go to the file system. The task gets a modifier mask of 0.
        if (devices.size() != 1) {
            return null;
        } else return new FileSystemDrop(this, this, point, 0, point);
    }

}
