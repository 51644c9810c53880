package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The arranger clip each bounced track got, in bounce order; bound to its project while the
 * bounce runs.
 */
public class ArrangerClipMap implements MissingReport {
  private final Map<Object, ArrangerClip> clips = new LinkedHashMap<>();
  private Project project;

  public void put(Object track, ArrangerClip clip) {
    clips.put(track, clip);
  }

  public ArrangerClip get(Object track) {
    return clips.get(track);
  }

  public Map<Object, ArrangerClip> getClips() {
    return Collections.unmodifiableMap(clips);
  }

  @Override
  public void attach(Project project) {
    this.project = project;
  }

  @Override
  public void detach(Project project) {
    if (this.project == project) this.project = null;
  }

  public Project getProject() {
    return project;
  }
}
