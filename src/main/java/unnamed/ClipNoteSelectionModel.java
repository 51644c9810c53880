package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection model of a clip note editor panel: the notes selected in the note selection of the
 * clip it edits (the one its piano roll shares), with the switches its toolbar binds. It is its own
 * selection source and footer model.
 */
public class ClipNoteSelectionModel extends NoteSelectionModel implements FooterModel
{
    private final NoteSelection notes;

    /** The markers of the clip's notes. */
    private final List events;

    public ClipNoteSelectionModel( final NoteSelection notes, final List events )
    {
        this.notes = notes;
        this.events = events;
    }

    @Override
    public SelectionSource getSelectionSource()
    {
        return this;
    }

    @Override
    public FooterModel getFooter()
    {
        return this;
    }

    /**
     * Selects the clip's notes on the channel (a note's MIDI channel); with extend they are added to
     * the notes selected.
     */
    @Override
    public void selectChannel( final int channel, final boolean extend )
    {
        final List selected = extend ? new ArrayList( this.notes.getSelectedNotes() ) : new ArrayList();
        for( final Object marker : this.events )
        {
            if( marker instanceof OrderedMarker && ( (OrderedMarker) marker ).getNote() instanceof InstrumentNote
                && ( (InstrumentNote) ( (OrderedMarker) marker ).getNote() ).getChannel() == channel && !selected.contains( marker ) )
            {
                selected.add( marker );
            }
        }
        this.notes.setSelection( selected );
        this.notes.commit();
    }
}
