/*
 * A clipboard item holding track audio lanes that is its own visitor. Visiting a track audio lane
 * point creates the insert action for it.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import java.util.List;

import unnamed.ClipboardOwner;
import unnamed.HeaderContext;
import unnamed.Target3;

public class TrackAudioLaneGroup extends AbstractClipboardItem implements TrackAudioLaneVisitor
{
    public TrackAudioLaneGroup( List items, ClipboardOwner owner )
    {
        super( items, owner);
    }

    @Override
    public String getLabel()
    {
        // One item gives "Track Audio Lane", and so does zero.
        return itemCount() > 1 ? "Track Audio Lanes" : "Track Audio Lane";
    }
    
    @Override
    public Target3 visit(TrackAudioLaneInsertionPoint trackAudioLaneInsertionPoint, HeaderContext headerContext ) {
        return new TrackAudioLaneInsertAction(this, this, trackAudioLaneInsertionPoint, 0, trackAudioLaneInsertionPoint);
    }
    
}
