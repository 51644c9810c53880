/*
 * Base for containers of note clips (relations, typed OwnerReference) on a timeline. The note
 * models of its relations count among its children. Times can be snapped to 4-beat barlines,
 * adjusted by relations that span them. Removing a child releases its range in the tempo map and
 * detaches note links whose plug-in is not on the track. Moves are recorded in the track's history
 * and removals are handed to ClipEdits. Subclasses supply createRelation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class NoteContainerBase extends ClipContainerBase
{
    /**
     * Plain Object instances, so these keys only match by identity.
     */
    public static final Object SELECTION_KEY = new Object ();
    public static final Object CHANGE_KEY = new Object ();


    protected NoteContainerBase ()
    {
    }


    /**
     * Children are refreshed after the detach so the child list no longer holds the item.
     */
    protected final void removeItem (final TimeUnitFormat ownedChild )
    {
        super.detachItem (ownedChild );
        refreshChildren ();
    }


    @Override
    public boolean isNoteContainer ()
    {
        return true;
    }


    /**
     * ownedChild must be both an OwnerReference and a TreeItem, since it is cast to each. isLocked
     * always returns false here, so whether the range is released depends only on the active note
     * count.
     */
    @Override
    public void removeChild (final TimedEvent ownedChild, final int index )
    {
        final NoteModel playedNote = (( OwnerReference ) ownedChild).getNoteModel ();

        if( !isLocked () && getActiveNoteCount () > 0 )
        {
            final RangeStore noteStore = getRangeStore ();
            final TreeItem lastNote = ( TreeItem ) ownedChild;
            releaseRange (
                    lastNote.getStart (),
                    lastNote.getEnd (),
                    Defaults.create (),
                    noteStore );
        }
        // Each relation list is copied before it is walked because detach may change it. Only
        // links whose plug-in is missing from the track's plug-in list are detached.
        final List plugins = getTrack ().getPlugins ();
        playedNote.clearRelations ();

        // Detach relations whose plug-in is not on the track
        for( final NoteLink child : new ArrayList<NoteLink> (
                playedNote.getIncomingRelations () ) )
        {
            if( !plugins.contains ( child.getPlugin () ))
                child.detach (playedNote, true );
        }
        for( final NoteLink child : new ArrayList<NoteLink> (
                playedNote.getOutgoingRelations () ) )
        {
            if( !plugins.contains ( child.getPlugin () ))
                child.detach (playedNote, true );
        }
        for( final NoteLink child : new ArrayList<NoteLink> (
                playedNote.getSharedRelations () ) )
        {
                if( !plugins.contains ( child.getPlugin () ))
                    child.detach (playedNote, true );
        }


        // The superclass removal runs last, after the range and links have been dealt with.
        super.removeChild (ownedChild, index );
    }

    // ---------------------------------------------------------
    //  Public API
    // ---------------------------------------------------------

    public NoteExpressionLaneGroup getNoteStore ()
    {
        // The parent group must be a NoteExpressionLaneGroup, or the cast throws
        // ClassCastException.
        return ( NoteExpressionLaneGroup ) super.getParentGroup ();
    }


    @Override
    protected void collectChildren (final List children )
    {
        // Each relation's note model is added after the superclass's children.
        super.collectChildren (children );
        final List<OwnerReference> relations = getRelations ();
        for( final OwnerReference relation : relations )
        {
            children.add (relation.getNoteModel ());
        }
    }


    /**
     * Get nearest 4-beat barline (downwards), moved up to the end of a relation spanning it.
     *
     * @param time Time around which the quantization is sought.
     * @return Quantize time; quantize down to 4 beat barlines.
     */
    public double quantizeDown (final double time )
    {
        // Example: time 10 snaps to 8. A relation from 6 to 9 overlaps the stretch from 8 to 10,
        // so the result becomes min(10, 9) = 9. A time already on a barline, such as 8, stays 8.
        double qdTime = 4.0 * Math.floor ( time / 4.0 );    // Quantize down to 4 beat barlines.
        // Every matching relation overwrites the value (it is not a running minimum), so with
        // several matches the last one in list order decides.
        for( final OwnerReference relation : (List<OwnerReference>) getRelations () )
        {
            if( relation.getStart () < time && relation.getEnd () > qdTime )
            {
                // Found closer position.
                qdTime = Math.min (time, relation.getEnd () );
            }
        }
        return qdTime;
    }


    public double quantizeUp (final double time )
    {
        // Example: time 10 snaps to 12. A relation from 11 to 14 overlaps the stretch from 10 to
        // 12, so the result becomes max(10, 11) = 11. As in quantizeDown, the last matching
        // relation decides.
        double qdTime = 4.0 * Math.ceil ( time / 4.0 );    // Quantize up to 4 beat barlines.
        for( final OwnerReference relation : (List<OwnerReference>) getRelations () )
        {
            if( relation.getEnd () > time && relation.getStart () < qdTime )
            {
                // Found closer position.
                qdTime = Math.max (time, relation.getStart () );
            }
        }
        return qdTime;
    }


    @Override
    public NoteExpressionLaneGroup getLaneGroup ()
    {
        return getNoteStore ();
    }


    @Override
    public boolean hasNotes ()
    {
        return true;
    }


    @Override
    public boolean isAudio ()
    {
        return false;
    }


    @Override
    public boolean isLocked ()
    {
        return false;
    }


    /**
     * @param dragSelection relations to be dragged
     * @param leftRightMove Amount to move left (negative) or right (positive).
     */
    @Override
    public void moveRelations (final List dragSelection, double leftRightMove )
    {
        // A zero move returns early, so nothing is moved or recorded.
        if( leftRightMove == 0.0 )
        {
            return;
        }
        final Track2 track = getTrack ();
        final List<LaneParams> laneParams = new ArrayList<LaneParams> (
                dragSelection.size () );

        // A right shift records each relation's old start and the move length. A left shift
        // records end plus move with the negated move. For example, end 10 and move -2 give
        // LaneParams.of(8, 2).
        if( leftRightMove > 0.0 )
        {
            // Shift right
            for( final OwnerReference relation : (List<OwnerReference>) dragSelection )
            {
                laneParams.add ( LaneParams.of (
                        relation.getStart (), leftRightMove ) );
            }
        }
        else
        {
            // Shift left
            for( final OwnerReference relation : (List<OwnerReference>) dragSelection )
            {
                laneParams.add ( LaneParams.of (
                        relation.getEnd () + leftRightMove, -leftRightMove ) );
            }
        }
        // The params are built from positions read before the superclass moves the relations.
        super.moveRelations (dragSelection, leftRightMove );
        ClipEdits.recordMove ( track.getHistory (),
                track,
                dragSelection,
                laneParams,
                false );
    }


    /**
     * Create single note in this container.
     *
     * @param timeAtContent  Position at parent
     * @param durationAtScale Duration at parent
     */
    public void addNote (final double timeAtContent, final double durationAtScale )
    {
        // The relation is created with a default filter, and its time is set explicitly before it
        // is added.
        final OwnerReference relation = createRelation ( timeAtContent, durationAtScale,
                Defaults.create () );
        relation.setTime ( timeAtContent );
        addRelation ( relation );
    }


    public abstract OwnerReference createRelation (final double timeAtContent,
                                             final double durationAtScale, final LaneFilter relFilter );


    public void notifyValueChanged (final double time, final double relTime )
    {
        // Fires only when there is at least one listener and no change is pending. Only relTime is
        // passed on; time is not used.
        if( changeListeners != null
            && changeListeners.getListenerCount () > 0
            && pendingChange == null )
        {
            firePositionChanged ( relTime );
        }
    }


    @Override
    protected void setPlayTime (final double newTime )
    {
        super.setPlayTime (newTime );

        // Notes in the relation at the new time get the offset -Double.MAX_VALUE.
        final ClipEditorBase relation = ( ClipEditorBase ) findRelationAt ( newTime );
        if( relation != null )
        {
            for( final NoteLink note : (List<NoteLink>) relation.getNoteContent ().listNotes (
                    PresetCollection.ABSOLUTE, true ) )
            {
                note.getTiming ().setOffset ( -Double.MAX_VALUE );
            }
        }

        // playTime is read after super.setPlayTime has run. Notes of the relation found there get
        // offsets computed by EventUtils.
        final ClipEditorBase playingRelation = ( ClipEditorBase ) findRelationAt ( playTime );
        if( playingRelation != null )
        {
            for( final NoteLink note : (List<NoteLink>) playingRelation.getNoteContent ().listNotes (
                    PresetCollection.ABSOLUTE, true ) )
            {
                final TimeSpanElement noteData = note.getTiming ();
                noteData.setOffset ( EventUtils.computeOffset (
                        this, playTime, noteData ) );
            }
        }
    }


    /**
     * Resize relations by a scale factor.
     *
     * @param dragSelection List of relations to scale
     * @param scaleFactor   Factor applied to each relation's length
     */
    @Override
    public void scaleRelations (final Collection dragSelection,
                                  final double scaleFactor, final double timeOrigin )
    {
        // Two passes: every selected relation is detached first, then each is rescaled and added
        // back. Every selected relation must belong to this container.
        for( final OwnerReference relation : (Collection<OwnerReference>) dragSelection )
        {
            final ClipEditorBase childRelation = ( ClipEditorBase ) relation;
            assert Asserts.check ( childRelation.getContainer () == this );
            detachRelation (childRelation, false );
        }
        for( final OwnerReference relation : (Collection<OwnerReference>) dragSelection )
        {
            final ClipEditorBase childRelation = ( ClipEditorBase ) relation;

            // Example: a length of 4 with factor 1.5 is rescaled from 0..4 to 6, and the length is
            // set to 6.
            final double currentBase = childRelation.getLength ();
            childRelation.rescale (
                    0.0,
                    currentBase,
                    currentBase * scaleFactor,
                    getRangeStore () );
            childRelation.setLength ( currentBase * scaleFactor );
            addRelation ( childRelation );
        }
    }


    @Override
    protected void onRelationRemoved (final OwnerReference note )
    {
        // A missing project trips the assertion when assertions are on. Otherwise it is tolerated
        // and nothing is removed.
        final Project project = getProject ();
        assert Asserts.verify ( project != null );
        if( project != null )
        {
            final List<ClipEditorBase> selected = Collections
                    .singletonList (( ClipEditorBase ) note );
            ClipEdits.removeSelected (project, selected, null );
        }
    }


    @Override
    public LaneStore getLaneStore ()
    {
        return getLaneGroup ();
    }


    @Override
    public com.drarovan.ramona.core.Group getParentGroup ()
    {
        return getNoteStore ();
    }


    /** Makes the notes cover start to end as well (as extendRange). */
    public void addRange (final double start, final double end )
    {
        extendRange ( start, end );
    }


    /** The store the container's time ranges go through: its tempo map. */
    protected TempoMap getRangeStore ()
    {
        return getTempoMap ();
    }


    /**
     * Releases the notes between start and end that the filter passes (as clearRange), through
     * the range store.
     */
    protected void releaseRange (final double start, final double end, final LaneFilter filter,
                                 final RangeStore store )
    {
        // A store that is not a TempoMap is replaced by this container's own tempo map.
        clearRange (start, end, filter, store instanceof TempoMap ? ( TempoMap ) store : getTempoMap () );
    }
}
