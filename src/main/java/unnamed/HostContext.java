package unnamed;

import java.util.Collections;
import java.util.List;

import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.ramona.core.Group;

/**
 * One slot of a clip launcher: it holds at most one clip, or a stop marker that stops the track
 * when the slot is launched, and knows its index in the slot bank.
 */
public class HostContext extends com.drarovan.ramona.core.Gig implements SlotOrScene
{
  /** The controller that the slot's widgets bind their values through. */
  public Object controller;

  private PaintTarget clip;
  private boolean stopMarker;
  private Object value;
  private boolean moving;
  private Object key;

  public ClipEditorBase getClip()
  {
    return (ClipEditorBase) clip;
  }

  public void setClip(final PaintTarget clip)
  {
    if (this.clip instanceof Group && ((Group) this.clip).getParent() == this) {
      ((Group) this.clip).attach(null, null);
    }
    this.clip = clip;
    if (clip instanceof Group) {
      ((Group) clip).attach(this, this);
      stopMarker = false;
    }
  }

  public void setPaintTarget(final PaintTarget clip)
  {
    setClip(clip);
  }

  public ClipEditorBase getClipEditor()
  {
    return getClip();
  }

  public ClipEditorBase getReference()
  {
    return getClip();
  }

  /** The clip of the slot, as the tests read it back. */
  public ClipEditorBase getContextNode()
  {
    return getClip();
  }

  /** The clips the slot holds: none or one. */
  public List getItemList()
  {
    return getClip() == null ? Collections.emptyList() : Collections.singletonList(getClip());
  }

  public void clearSlot()
  {
    setClip(null);
    stopMarker = false;
  }

  public void reset()
  {
    clearSlot();
  }

  public boolean hasStopMarker()
  {
    return stopMarker;
  }

  public void setStopMarker(final boolean stopMarker)
  {
    this.stopMarker = stopMarker;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(final Object value)
  {
    this.value = value;
  }

  /** Marks the slot as the source of a move in progress. */
  public void prepareMove()
  {
    moving = true;
  }

  public boolean isMoving()
  {
    return moving;
  }

  /** The index of this slot among the slots of its bank. */
  public int getIndex()
  {
    final Group bank = getParent();
    if (bank == null) {
      return -1;
    }
    final List<Group> slots = bank.getAttached(key);
    return slots.indexOf(this);
  }

  /**
   * The slot's position in its bank, which getIndex() reads: the slot itself, so a launcher slot
   * answers with its index among its track's slots.
   */
  public HostContext getPosition()
  {
    return this;
  }

  public String getIdentity()
  {
    return "slot " + getIndex();
  }

  public void setParent(final Object key, final Group parent)
  {
    this.key = key;
    attach(key, parent);
  }

  /** The same, with the parent seen as its core node (a null parent detaches the slot). */
  public void setParent(final Object key, final com.drarovan.ramona.core.CoreNode parent)
  {
    setParent(key, (Group) parent);
  }

  /** The project document the slot lies in, or null while it is in none. */
  @Override
  public com.drarovan.flt.document.core.iface.ProjectDocument getDocument()
  {
    return findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class);
  }

  /** The track whose bank holds the slot, or null while it is in none. */
  @Override
  public com.drarovan.flt.document.core.iface.TrackBase getTrack()
  {
    return findAncestor(com.drarovan.flt.document.core.iface.TrackBase.class);
  }

  /** The slot's index in its bank (getIndex). */
  @Override
  public int getSlotIndex()
  {
    return getIndex();
  }

  public Theme getTheme()
  {
    final Component component = findAncestor(Component.class);
    return component == null ? null : component.getTheme();
  }
}
