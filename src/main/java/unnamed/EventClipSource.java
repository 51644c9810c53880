/*
 * Pairs an event with the document it comes from, as the note spec to insert; both are fixed at
 * construction and only read back afterwards.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Notes to insert made from an event of a document.
 */
public class EventClipSource implements NoteSpec {

    private final EventSpec event;
    private final ProjectDocument document;

    public EventClipSource(final EventSpec event, final ProjectDocument document) {
        this.event = event;
        this.document = document;
    }

    public EventSpec getEvent() {
        return event;
    }

    public ProjectDocument getDocument() {
        return document;
    }
}
