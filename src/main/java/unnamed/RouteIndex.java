package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The notes to route, indexed by the clip they come from: the clips, and each one's notes in the
 * order they came (RouteUtils.copyList gives their keys).
 */
public class RouteIndex {

    private final Project project;
    private final Map<Object, List<NoteEvent>> notesByClip = new LinkedHashMap<>();

    public RouteIndex(final Collection notes, final Project project) {
        this.project = project;
        for (final Object note : notes) {
            final NoteEvent event = (NoteEvent) note;
            notesByClip.computeIfAbsent(event.getSource(), clip -> new ArrayList<>()).add(event);
        }
    }

    public Project getProject() {
        return project;
    }

    public Set getClips() {
        return Collections.unmodifiableSet(notesByClip.keySet());
    }

    /** The notes of clip; empty for a clip without notes here. */
    public List getNoteKeys(final ClipEditorBase clip) {
        final List<NoteEvent> notes = notesByClip.get(clip);
        return notes != null ? Collections.unmodifiableList(notes) : Collections.emptyList();
    }
}
