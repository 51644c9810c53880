package unnamed;

/**
 * A note model, as the timeline code reads it.
 */
public interface NoteModel extends WarpMode2 {
    /** The handle at the end of the edited notes: where they end and how long they are. */
    Handle getEndHandle();

    /** The factory of the notes an erase over the envelope removes; it is also its erase mode. */
    NoteFactory getEnvelopeSettings();

    NoteSnapshot getInitialNote();

    /** The handle at the start of the edited notes. */
    Handle getStartHandle();

    boolean isMultiSelect();

    boolean isNotLocked();

    Object setValue(double value);

    Object setViewRange(double value, double value1, Object value2, int index, int index4);

    Object stopPreview();

    void addChangeListener(EventHandler listener);

    void removeChangeListener(EventHandler listener);

    /** Drops the relations of the note that no longer resolve. */
    void clearRelations();

    /** The note relations (links) pointing at the note. */
    java.util.List getIncomingRelations();

    /** The note relations (links) leaving the note. */
    java.util.List getOutgoingRelations();

    /** The note relations (links) the note shares with others. */
    java.util.List getSharedRelations();

    /** A handle of the edited notes: its position and length, which tell listeners of changes. */
    interface Handle {
        Listenable getPositionProperty();

        Listenable getLengthProperty();
    }
}
