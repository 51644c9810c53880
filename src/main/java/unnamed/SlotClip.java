package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A clip as a launcher slot holds it.
 */
public interface SlotClip extends PaintTarget
{
  /** True when the clip is on the track. */
  boolean belongsTo(Track2 track);

  /** The slot or lane that holds the clip. */
  Group getOwner();
}
