package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The marker of a note of a clip (InstrumentNote), as hits, note selections and the note
 * clipboards hold it: where the note lies in its clip (its start, length and key), the clip that
 * holds and paints it, and whether it changed since the marker was made. Its owner is the note
 * track (the track note editor) set on it: a copy of the clip editor's selected notes sets its
 * own. The marker a note clipboard is anchored at also keeps the notes copied with it, as they
 * were when copied.
 */
public class InstrumentNoteMarker extends Group implements OrderedMarker
{
    private final InstrumentNote note;

    /** The note's start, length and key when the marker was made (isChanged compares). */
    private final double madeStart;

    private final double madeLength;

    private final int madeKey;

    private NoteTrackBase track;

    /** The notes copied with the marker (copies of them, as they were), or only its own note. */
    private final java.util.List<InstrumentNote> copied;

    public InstrumentNoteMarker(final InstrumentNote note)
    {
        this(note, null);
    }

    /**
     * The marker of the note that anchors a copy of the notes, which it keeps as they are now (with
     * no notes, the marker of the note alone).
     */
    public InstrumentNoteMarker(final InstrumentNote note, final java.util.List<InstrumentNote> notes)
    {
        this.note = note;
        this.madeStart = note.getStartTime();
        this.madeLength = note.getDuration();
        this.madeKey = note.getKey();
        if (notes == null) {
            this.copied = java.util.List.of(note);
        } else {
            this.copied = new java.util.ArrayList<>();
            for (final InstrumentNote copied : notes) {
                this.copied.add(copyOf(copied));
            }
        }
    }

    private static InstrumentNote copyOf(final InstrumentNote note)
    {
        final InstrumentNote copy = InstrumentNote.create(note.getStartTime(), note.getEndTime(), (float) note.getVelocity());
        copy.setKey(note.getKey());
        copy.setChannel(note.getChannel());
        return copy;
    }

    /** The notes copied with the marker: copies of the notes of a clipboard's copy, else the marked note. */
    public java.util.List<InstrumentNote> getCopiedNotes()
    {
        return copied;
    }

    /** The note track that shows the note, as the marker's owner (a note clipboard finds its track so). */
    public void setTrack(final NoteTrackBase track)
    {
        this.track = track;
    }

    /** The marked note, as the event it is. */
    @Override
    public EventItem getEvent()
    {
        return note instanceof EventItem ? (EventItem) note : null;
    }

    @Override
    public Object getNote()
    {
        return note;
    }

    @Override
    public boolean isNote()
    {
        return true;
    }

    @Override
    public NoteMarkerItem getItem()
    {
        return note;
    }

    @Override
    public ItemFilter getItemFilter()
    {
        return note;
    }

    /** The clip the note is painted in. */
    @Override
    public PaintTarget getTarget()
    {
        return note.getClip();
    }

    @Override
    public TimelineItem getTimelineItem()
    {
        return note.getClip() instanceof TimelineItem ? (TimelineItem) note.getClip() : null;
    }

    /**
     * What hit tests report as the note's owner: its ancestors are those of the note track that
     * showed the note (and the track itself), and its values are the clip's.
     */
    @Override
    public Hittable getOwner()
    {
        return new Hittable()
        {
            @Override
            public Object getValueSource()
            {
                return note.getClip();
            }

            @Override
            public <T> T findAncestor(final Class<T> type)
            {
                if (type.isInstance(track)) {
                    return type.cast(track);
                }
                return note.findAncestor(type);
            }
        };
    }

    /** The clip, which hosts the note's values. */
    @Override
    public Object getHost()
    {
        return note.getClip();
    }

    @Override
    public ItemFilter getOwningItem()
    {
        return null;
    }

    /** The marker, or the note, or a facet of the note (the objects it lies in). */
    @Override
    public Object getFacet(final Class type)
    {
        return type.isInstance(this) ? this : note.getFacet(type);
    }

    /** Where the note starts, in beats from its clip's start. */
    @Override
    public double getPosition()
    {
        return note.getStartTime();
    }

    @Override
    public double getLength()
    {
        return note.getDuration();
    }

    @Override
    public double getDuration()
    {
        return note.getDuration();
    }

    @Override
    public double getOffset()
    {
        return 0.0;
    }

    /** The note's values are the clip's beats and keys, unscaled. */
    @Override
    public double getScale()
    {
        return 1.0;
    }

    /** The note's key. */
    @Override
    public int getLane()
    {
        return note.getKey();
    }

    /** The note's channel, the index of its lane among the lanes of its key. */
    @Override
    public int getIndex()
    {
        return note.getChannel();
    }

    /** One marker a note: it comes first among the markers at the note's place. */
    @Override
    public int getOrder()
    {
        return 0;
    }

    /** The note has an order among its siblings while it lies in a lane of a clip. */
    @Override
    public boolean isOrdered()
    {
        return note.findAncestor(Lane.class) != null;
    }

    /** The note is there while it lies in a clip. */
    @Override
    public boolean isValid()
    {
        return note.getClip() != null;
    }

    @Override
    public boolean isChanged()
    {
        return note.getStartTime() != madeStart || note.getDuration() != madeLength || note.getKey() != madeKey;
    }

    @Override
    public boolean isSelectable()
    {
        return note.isEnabled() && !isLocked();
    }

    /** Whether the note's clip is locked. */
    @Override
    public boolean isLocked()
    {
        final NoteClip clip = note.getClip();
        return clip != null && clip.isLocked();
    }

    /** The note selection of the track that showed the note, or null. */
    @Override
    public Object getSelection()
    {
        return track != null ? track.getNoteSelection() : null;
    }

    /** Markers order by position, then by key, then by order. */
    @Override
    public int compareTo(final Object o)
    {
        final OrderedBase other = (OrderedBase) o;
        int c = Double.compare(getPosition(), other.getPosition());
        if (c == 0) {
            c = Integer.compare(getLane(), other.getLane());
        }
        return c != 0 ? c : Integer.compare(getOrder(), other.getOrder());
    }
}
