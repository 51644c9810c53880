/*
 * The layer form of the list clipboard. It changes the label, pastes onto drum pads through
 * DrumPadLayerPaste, and implements pasteLayers by inserting the layers into a ParamSet. Unlike
 * the other factories, the drum pad paste here derives copy from a forced context only and never
 * compares documents.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardMode;

import java.util.List;

import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.ParamSet;
import unnamed.PasteTarget;

public class DeviceLayerClipboard extends DeviceListClipboard{

    public DeviceLayerClipboard(List list) {
        super(list);
    }

    @Override
    public String getLabel() {
        // For example, two layers are labelled "Device Layers" and one is labelled "Device Layer".
        return size() > 1 ? "Device Layers" : "Device Layer";
    }

    @Override
    public PasteTarget createDrumPadPaste(DrumPadInsertionPoint point, HeaderContext context) {
        DrumPad drumPad = point.getDrumPad();
        boolean duplicate = context.hasMode(ClipboardMode.DUPLICATE);
        boolean copy = context.isForced();
        // The duplicate value goes to the task's insert parameter and copy goes to its replace
        // parameter.
        return new DrumPadLayerPaste(this, this, point, InsertModifier.COPY.getMaskIf(copy) | ClipboardMode.DUPLICATE.getMaskIf(duplicate),
                drumPad, duplicate, copy);
    }

    @Override
    protected void pasteLayers(ParamSet paramSet, int insertIndex, boolean append, Completion completion) {
        // getDevices passes a read-only view, so insertLayers cannot change the clipboard's list.
        paramSet.insertLayers(getDevices(), insertIndex, append, completion);
    }
}
