package unnamed;

import java.util.List;

/**
 * The pending insertion of launcher clips as new tracks at the end of a group: while the same drag
 * goes on, only the target slot changes.
 */
public class InsertLauncherState extends CommandHolder {
  private final List clips;
  private final Source anchor;
  private final SourceFormat format;
  private final TypedTreeGroup group;
  private final boolean fromProject;
  private int slot;

  public InsertLauncherState(Project project, List clips, Source anchor, SourceFormat format, TypedTreeGroup group,
      int slot, boolean fromProject) {
    super(project);
    this.clips = clips;
    this.anchor = anchor;
    this.format = format;
    this.group = group;
    this.slot = slot;
    this.fromProject = fromProject;
  }

  public List getClips() {
    return clips;
  }

  /** The clip the drag started from. */
  public Source getAnchor() {
    return anchor;
  }

  public SourceFormat getFormat() {
    return format;
  }

  public TypedTreeGroup getGroup() {
    return group;
  }

  public boolean isFromProject() {
    return fromProject;
  }

  public int getSlot() {
    return slot;
  }

  public void setSlot(int slot) {
    this.slot = slot;
  }
}
