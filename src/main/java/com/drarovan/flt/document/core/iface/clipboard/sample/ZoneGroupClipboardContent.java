/*
 * Holds copied zone groups for pasting into a multisample. Only a group insertion point accepts
 * it, and that path asks the target group itself to build the task through insertZone. Every other
 * sample or clip point returns null, and because the class implements only SampleVisitor, track
 * and device points are not handled.
 */
package com.drarovan.flt.document.core.iface.clipboard.sample;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;

import java.util.List;

import unnamed.BaseTask;
import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.Target3;
import unnamed.ZoneHolder;

public class ZoneGroupClipboardContent extends PackSourceBase implements SampleVisitor {
    private final List items;
    private final ZoneHolder target;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in
     * getItems and getLabel.
     */
    public ZoneGroupClipboardContent(List zoneItems, ZoneHolder target) {
        this.items = zoneItems;
        this.target = target;
    }

    @Override
    public String getLabel() {
        return items.size() > 1 ? "Zone Groups" : "Zone Group";
    }

    @Override
    public Target3 visitMultisampleZone(MultisampleZoneInsertionPoint i, HeaderContext hctx) {
        return null;
    }

    /**
     * Hands this content, the point and the context to the point's group, which builds the task;
     * visitMultisampleZoneGroup returns that task as its Target3.
     */
    public BaseTask dispatchGroup(MultisampleZoneGroupInsertionPoint i, HeaderContext hctx) {
        return i.getGroup().insertZone(this, i, hctx);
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
        return null;
    }

    @Override
    public Target3 visitClipLauncher(ClipLauncherClipInsertionPoint i, HeaderContext hctx) {
        return null;
    }

    @Override
    public Target3 visitArranger(ArrangerClipInsertionPoint i, HeaderContext hctx) {
        return null;
    }

    public List getItems() {
        return items;
    }

    @Override
    public Target3 visitMultisampleZoneGroup(MultisampleZoneGroupInsertionPoint i,
                                                   HeaderContext hctx) {
        return dispatchGroup(i, hctx);
    }

}
