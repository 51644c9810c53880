package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The notes to route, indexed by the clip they come from: the clips, and the keys of each one's
 * notes in the order the notes came.
 */
public class RouteIndex {

    private final Project project;
    private final Map<Object, List<Integer>> keysByClip = new LinkedHashMap<>();

    public RouteIndex(final Collection notes, final Project project) {
        this.project = project;
        for (final Object note : notes) {
            final NoteEvent event = (NoteEvent) note;
            keysByClip.computeIfAbsent(event.getSource(), clip -> new ArrayList<>()).add(event.getKey());
        }
    }

    public Project getProject() {
        return project;
    }

    public Set getClips() {
        return Collections.unmodifiableSet(keysByClip.keySet());
    }

    /** The keys of the notes of clip; empty for a clip without notes here. */
    public List getNoteKeys(final ClipEditorBase clip) {
        final List<Integer> keys = keysByClip.get(clip);
        return keys != null ? Collections.unmodifiableList(keys) : Collections.emptyList();
    }
}
