/*
 * An asynchronous task that pastes the owner's source set and clip source into a target track
 * group at a slot. execute does this directly through pasteClips, passing volume, while process
 * hands a completion to pasteClipsAsync, passing offset.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

class PasteOperation extends BaseTask {
    final GroupTrack target;
    final int slot;
    final double volume;
    final boolean overwrite;
    final WarpMode2 position;
    final double offset;
    final ClipboardPasteTarget owner;

    PasteOperation(ClipboardPasteTarget owner, Flt flt, Element2 point, int flags, GroupTrack target, int slot, double volume, boolean overwrite, WarpMode2 position, double offset) {
        super(flt, point, flags);
        this.owner = owner;
        this.target = target;
        this.slot = slot;
        this.volume = volume;
        this.overwrite = overwrite;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    protected void execute() throws TrackException {
        target.pasteClips(slot, owner.getSourceSet(), (ClipSource2) owner.getClipSource(), volume, getFlags(), overwrite, position);
    }

    protected void pasteInto(Completion completion) {
        // Unlike execute, the slot comes after the sources, and offset takes the place of volume.
        target.pasteClipsAsync(owner.getSourceSet(), (ClipSource2) owner.getClipSource(), slot, offset, getFlags(), overwrite, position, completion);
    }

    @Override
    protected void process(Callback2 callback) {
        pasteInto((Completion) callback);
    }

}
