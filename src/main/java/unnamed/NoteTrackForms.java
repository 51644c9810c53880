package unnamed;

/**
 * A note track seen by its editors: its note target and selection, its expression and value
 * ranges, the options of its track and settings, and the sources it shows.
 */
public interface NoteTrackForms {

    MidiNoteTarget getNoteTarget();

    double getExpressionAmount();

    ExpressionValue getExpressionValue();

    MeterSource getCurrentTrackState();

    NoteSelection getNoteSelection();

    HostContext getHostContext();

    ValueRange getValueRange();

    ValueRange getViewRange();

    TimelineOption getTrackOption();

    ValueRange getSettingsRange();

    TimelineOption getSettingsOption();

    Listenable getTrackValueProperty();

    double getLowerBound(Parameter4 parameter);

    double getUpperBound(Parameter4 parameter);

    double getClipEventsEnd();

    Object getSourceObject();

    WarpMode2 getTimelineModel();

    MeterSource getContextSource();
}
