/*
 * Singleton type descriptor for beat marker occurrences. It registers under a fixed symbol name
 * and id, sits directly under ROOT, creates BeatMarkerOccurrence instances, and marks itself and
 * its parameters as not engine. Its event and note content timeline parameters are built on first
 * request and cached in static fields that all callers share.
 */
package unnamed;

import java.util.List;

public class BeatMarkerOccurrenceType extends EventItemType {

    public static final BeatMarkerOccurrenceType INSTANCE =
            new BeatMarkerOccurrenceType();


    /**
     * Null until getEventParameter or getTimelineParameter first runs; after that the same
     * parameter is returned each time.
     */
    private static Parameter3 eventType = null;
    private static Parameter3 noteContentType = null;

    private BeatMarkerOccurrenceType() {
        super("beat_marker_occurrence", 1270);
    }

    @Override
    public void initSuperType() {
        setSuperType(ROOT);
    }

    @Override
    protected void addMembers(List members) {
        super.addMembers(members);
        // The not_engine attribute matches isEngineType, which returns false.
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void initAttributes() {
        super.initAttributes();
    }

    @Override
    public Class getInstanceClass() {
        return BeatMarkerOccurrence.class;
    }

    protected BeatMarkerOccurrence createContent() {
        return new BeatMarkerOccurrence();
    }

    @Override
    public boolean isEngineType() {
        return false;
    }

    @Override
    public String getPackagePath() {
        return "event"; //$NON-NLS-1$
    }


    @Override
    public Parameter3 getEventParameter() {
        if (eventType == null) {

            eventType = new Parameter3("event", 6410, BeatMarkerOccurrenceType.INSTANCE, EventValueType.DEFAULT, StorageMode.WEAK, "event", false, 264);
            eventType.setAttribute("not_engine", Boolean.TRUE);
        }

        assert FloatCore.isCodeGenEnabled(eventType != null);

        return eventType;
    }


    @Override
    public Parameter3 getTimelineParameter() {
        if (noteContentType == null) {

            // Unlike the event parameter, this one passes true for its boolean flag and takes the
            // note content timeline type as its value type.
            noteContentType = new Parameter3("note_content_timeline", 6408, BeatMarkerOccurrenceType.INSTANCE, NoteContentTimelineType.INSTANCE, StorageMode.WEAK, "note_content_timeline", true, 264);
            noteContentType.setAttribute("not_engine", Boolean.TRUE);
        }

        assert FloatCore.isCodeGenEnabled(noteContentType != null);

        return noteContentType;
    }

    @Override
    protected com.drarovan.ramona.core.Group createInstance() {
        return createContent();
    }
}
