/*
 * An audio lane insertion point inside a clip. The container is the clip's PaintTarget, its lanes
 * are looked up in the clip's content, and inserting dispatches to a ClipAudioLaneVisitor.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.ramona.core.Context2;

import unnamed.ClipHost;
import unnamed.HeaderContext;
import unnamed.PaintTarget;
import unnamed.Session;
import unnamed.Target3;

public class ClipAudioLaneInsertionPoint extends AudioLaneInsertionPoint
{
    public ClipAudioLaneInsertionPoint( Object owner, PaintTarget paintTarget, int laneIndex, boolean expanded, ClipHost fltClip )
    {
        super( owner, paintTarget, laneIndex, expanded, fltClip.getClipItem());
    }

    @Override
    public Context2 laneAt( int i )
    {
        // The cast holds because the constructor always passes a PaintTarget as the container.
        PaintTarget clipSource = (PaintTarget) getLane();
        return clipSource.getContent().findLane( 0, i, false );
    }

    protected Target3 accept( ClipAudioLaneVisitor clipAudioLaneVisitor, HeaderContext headerContext )
    {
        return clipAudioLaneVisitor.visit( this, headerContext );
    }

    @Override
    public Class getType()
    {
        return ClipAudioLaneVisitor.class;
    }

    @Override
    protected Target3 doInsert(Session visitor, HeaderContext headerContext)
    {
        // The session must be a ClipAudioLaneVisitor, matching getType; any other session throws
        // ClassCastException.
        return this.accept((ClipAudioLaneVisitor) visitor, headerContext);
    }
}
