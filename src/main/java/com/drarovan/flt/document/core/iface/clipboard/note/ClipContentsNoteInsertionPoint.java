/*
 * A point inside a clip's contents at a time and key, for pasting notes. It also carries a lane
 * index, an optional note range, an optional note lane and a note map. The clip is required. The
 * clip item comes from the note lane, or is null when there is none. Inserting calls
 * insertContents on the session's NoteContentsInserter.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardFlags;

import java.util.Map;

import unnamed.AssertUtil2;
import unnamed.CrossingSource;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.NoteLane;
import unnamed.PaintTarget;
import unnamed.Session;
import unnamed.Target3;

public class ClipContentsNoteInsertionPoint extends NoteInsertionPoint
{
    private final PaintTarget    clip;
    private final double       time;
    private final CrossingSource noteRange;
    private final double key;
    private final int laneIndex;
    private final Map      noteMap;
    private final NoteLane    noteLane;
    static final boolean assertionsDisabled = ClipContentsNoteInsertionPoint.class.desiredAssertionStatus() ^ true;

    public ClipContentsNoteInsertionPoint( PaintTarget clip, double time, double key, int laneIndex, CrossingSource noteRange, NoteLane noteLane, Map noteMap )
    {
        super(  noteLane != null ? noteLane.getClipItem() : null );
        // The clip must not be null; this is checked only when assertions are enabled.
        if ( !assertionsDisabled && !AssertUtil2.require( clip != null ) )
        {
            throw new AssertionError();
        }
        this.clip = clip;
        this.time = time;
        this.key = key;
        this.laneIndex = laneIndex;
        this.noteRange = noteRange;
        this.noteMap = noteMap;
        this.noteLane = noteLane;
    }


    public int flagsFor( NoteContentsInserter inserter, int flags )
    {
        // Calls the base visitCountAt, not this class's override, which would loop back here. The
        // DEFAULT clipboard bits are then ORed in.
        return super.visitCountAt( inserter, flags ) | ClipboardFlags.DEFAULT.getBits();
    }

    @Override
    public int visitCountAt(Session session, int flags) {
        return this.flagsFor((NoteContentsInserter) session, flags);
    }

    public PaintTarget getClip()
    {
        return this.clip;
    }

    public CrossingSource getNoteRange()
    {
        return this.noteRange;
    }

    public double getTime()
    {
        return this.time;
    }

    public double getKey()
    {
        return this.key;
    }

    public int getLaneIndex()
    {
        return this.laneIndex;
    }

    @Override
    public ProjectDocument getDocument()
    {
        return (ProjectDocument) this.clip.find( ProjectDocument.class );
    }

    public Map getNoteMap()
    {
        return this.noteMap;
    }

    @Override
    protected boolean sameAs( Element2 elem )
    {
        ClipContentsNoteInsertionPoint other = ( ClipContentsNoteInsertionPoint ) elem;
        // Compares the clip by reference and time and key exactly; lane index, note range, lane
        // and map are ignored.
        return this.clip == other.clip && this.time == other.time && this.key == other.key;
    }
    
    @Override
    protected Target3 doInsert(Session visitor, HeaderContext headerContext) {
        return this.accept((NoteContentsInserter)visitor, headerContext);
    }
    
    protected Target3 accept( NoteContentsInserter visitor, HeaderContext headerContext )
    {
        return visitor.insertContents(this, headerContext);
    }

    public NoteLane getNoteLane()
    {
        return this.noteLane;
    }

    @Override
    protected String describe()
    {
        // For example "clip=Bass,time=8.0,key=60.0".
        return "clip=" + this.clip.getName() + ",time=" + this.time + ",key=" + this.key;
    }

    /** The lane the notes go to, as a track lane; the same as getNoteLane. */
    public unnamed.TrackLane getTrackLane()
    {
        // The return compiles only because NoteLane is a TrackLane type; null passes through
        // unchanged.
        return noteLane;
    }
}
