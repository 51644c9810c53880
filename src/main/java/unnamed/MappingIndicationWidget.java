package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A widget that shows that a parameter is mapped, with its index in its mapping group.
 */
public class MappingIndicationWidget extends Group
{
  int indexInGroup;
  private int indexInGroupChecked;
  private Object indexInGroupListenerChecked;
  private EventListener indexInGroupListener;

  public MappingIndicationWidget()
  {
  }

  /**
   * The colour the parameter at the index of a mapping group is indicated in: the widget's accent
   * colour with its hue turned an eighth of the circle per index, so neighbouring controls differ.
   */
  public static Color3 getIndicationColor(Component widget, int index)
  {
    final Color3 accent = widget.getPalette().getAccent().resolve(widget);
    return accent.adjustHsb(45f * index, 0f, 0f);
  }

  public int getIndexInGroup()
  {
    return indexInGroup;
  }

  public void setIndexInGroup(final int value)
  {
    final boolean changed = indexInGroup != value;
    indexInGroup = value;
    if (changed && indexInGroupListener != null) {
      indexInGroupListener.eventOccurred(this);
    }
  }

  /** The listener told when the index in the group changes (one at a time; null for none). */
  public void setIndexInGroupListener(final EventListener listener)
  {
    indexInGroupListener = listener;
  }

  public void setIndexInGroupChecked(final int value)
  {
    indexInGroupChecked = value;
  }

  public void setIndexInGroupListenerChecked(final EventListener value)
  {
    indexInGroupListenerChecked = value;
  }
}
