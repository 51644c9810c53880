/*
 * An insertion point in the arranger at a track and time, which adds the pitch, lane index,
 * overlap choice and note map for pasted notes. It can be turned into a point inside the clip
 * found at that time.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;

import java.util.Map;

import unnamed.ClipContents;
import unnamed.WarpMode2;
import unnamed.CrossingSource;
import unnamed.Element2;
import unnamed.EventUtils;
import unnamed.BeatMath;
import unnamed.MidiNoteTarget;
import unnamed.PaintTarget;

public class ArrangerNoteInsertionPoint extends ArrangerClipInsertionPoint
{
    private final boolean  overlapping;
    private final Map  noteMap;
    private final double pitch;
    private final int    laneIndex;

    public ArrangerNoteInsertionPoint( TrackBase track, double time, double pitch, int laneIndex, CrossingSource crossingSource, WarpMode2 clipTiming, boolean overlapping, Map noteMap )
    {
        super( track, time, crossingSource, clipTiming);
        this.pitch = pitch;
        this.laneIndex = laneIndex;
        this.overlapping = overlapping;
        this.noteMap = noteMap;
    }

    @Override
    protected boolean sameAs( Element2 elem )
    {
        if (!super.sameAs( elem ))
        {
            return false;
        }
        // Only pitch is added to the base comparison; lane index, overlap and note map do not
        // affect sameness.
        return this.pitch == ( (ArrangerNoteInsertionPoint) elem ).pitch;
    }

    public double getPitch()
    {
        return this.pitch;
    }

    public int getLaneIndex()
    {
        return this.laneIndex;
    }

    public boolean isOverlapping()
    {
        return this.overlapping;
    }

    public Map getNoteMap()
    {
        return this.noteMap;
    }

    @Override
    protected String describe()
    {
        // For example "track=2,time=4.0,pitch=60.0".
        return "track=" + getTrack().getPosition() + ",time=" + getTime() + ",pitch=" + getPitch();
    }

    /**
     * Returns null when the track is not a MidiNoteTarget or when no clip lies at the time.
     * Otherwise the arranger time is adjusted into the clip's content and quantized. The new point
     * gets no note range, note lane or note map. Without a note lane, it also gets a null clip
     * item.
     */
    public ClipContentsNoteInsertionPoint toClipContentsPoint()
    {
        TrackBase track = getTrack();
        if (!(track instanceof MidiNoteTarget))
        {
            return null;
        }
        ClipContents clipContents = ( (MidiNoteTarget) track ).getClipSource().getClipContents();
        double time = getTime();
        PaintTarget paintTarget = (PaintTarget) clipContents.lookup( time );
        if (paintTarget == null)
        {
            return null;
        }
        
        double quantize = BeatMath.quantize( EventUtils.adjustTime( clipContents, time, paintTarget.getContent() ) );
        double pitch = getPitch();
        int laneIndex = getLaneIndex();
        return new ClipContentsNoteInsertionPoint( paintTarget, quantize, pitch, laneIndex, null, null, null );
    }
}
