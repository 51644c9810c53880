package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A named part of a document: the kind it is of, and the timeline it is placed on.
 */
public class Part extends Group implements PartInfo
{
  private final String name;
  private final boolean entry;
  private String speciesId;
  private Object timeline;

  protected Part(final String name, final boolean entry)
  {
    this.name = name;
    this.entry = entry;
  }

  public static Part create(final String name, final boolean entry)
  {
    return new Part(name, entry);
  }

  public String getName()
  {
    return name;
  }

  public boolean isEntry()
  {
    return entry;
  }

  public String getSpeciesId()
  {
    return speciesId;
  }

  public void setSpeciesId(final String speciesId)
  {
    this.speciesId = speciesId;
  }

  public Object getTimeline()
  {
    return timeline;
  }

  /** Places the part on a timeline. */
  public void attachTo(final Object timeline)
  {
    this.timeline = timeline;
  }

  /** Forgets the timeline when it is the group that was removed. */
  public void onChildRemoved(final Group group)
  {
    if (timeline == group) {
      timeline = null;
    }
  }
}
