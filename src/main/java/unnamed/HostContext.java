package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.ramona.core.Group;

/**
 * One slot of a clip launcher: it holds at most one clip, or a stop marker that stops the track
 * when the slot is launched, and knows its index in the slot bank.
 */
public class HostContext extends com.drarovan.ramona.core.Gig implements SlotOrScene, Source
{
  /** The controller that the slot's widgets bind their values through. */
  public Object controller;

  private PaintTarget clip;
  private boolean stopMarker;
  private Object value;
  private boolean moving;
  private Object key;
  private boolean selected;
  private boolean indicating;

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
  public TrackBase getTrack()
  {
    return findAncestor(TrackBase.class);
  }

  /** The slot's index in its bank (getIndex). */
  @Override
  public int getSlotIndex()
  {
    return getIndex();
  }

  // The slot as a source of clips.

  /** The name of the clip the slot holds, or the slot's identity while it is empty. */
  @Override
  public String getName()
  {
    return getClip() != null ? getClip().getName() : getIdentity();
  }

  @Override
  public String getDisplayName()
  {
    return getName();
  }

  /** The project, the root of the slot's tracks. */
  @Override
  public Project getRootTrack()
  {
    return getProject();
  }

  /** The track that holds the slot. */
  @Override
  public Object getOwner()
  {
    return getTrack();
  }

  /** The track node whose launcher holds the slot. */
  @Override
  public TypedNode getNode()
  {
    return findAncestor(TypedNode.class);
  }

  /**
   * A paste of the slot starts at its slot index: a paste onto the same node and index is a
   * self-paste (ClipboardPasteTarget2).
   */
  @Override
  public int getFlags()
  {
    return getSlotIndex();
  }

  /** A slot is locked with its track. */
  @Override
  public boolean isLocked()
  {
    final Track2 track = findAncestor(Track2.class);
    return track != null && track.isLocked();
  }

  /** The slot's clip may go to a node that takes clips while the slot's own track is not locked. */
  @Override
  public boolean accepts(final TypedNode track)
  {
    return track != null && track.canAcceptClips() && !isLocked();
  }

  @Override
  public void select(final boolean selected)
  {
    this.selected = selected;
  }

  public boolean isSelected()
  {
    return selected;
  }

  /** Adds the slot's clip, when it holds one. */
  @Override
  public void collectInto(final List clips)
  {
    if (getClip() != null) {
      clips.add(getClip());
    }
  }

  @Override
  public void collectSlots(final List slots)
  {
    slots.add(this);
  }

  /** Sets up the slot's clip, when it holds one. */
  @Override
  public void configure(final Consumer<ClipEditorBase> setup)
  {
    if (getClip() != null) {
      setup.accept(getClip());
    }
  }

  /** Running launches the slot; stopping stops what its track plays. */
  @Override
  public void setRunning(final boolean running)
  {
    if (running) {
      launch(true);
    } else {
      final Track2 track = findAncestor(Track2.class);
      if (track != null) {
        track.stop();
      }
    }
  }

  /**
   * Launches what the slot holds on its track: a stop marker stops the track, a clip is played
   * (LauncherSlot launches through its track's slot playback).
   */
  @Override
  public void launch(final boolean quantized)
  {
    final Track2 track = findAncestor(Track2.class);
    if (track == null) {
      return;
    }
    if (stopMarker) {
      track.stop();
    } else if (getClip() instanceof ClipModel) {
      track.launchClip((ClipModel) getClip());
    }
  }

  /** Where the slot is: its document. */
  @Override
  public NodeFacet.NodeContext getContext()
  {
    return this::getDocument;
  }

  @Override
  public void startIndicating()
  {
    indicating = true;
  }

  @Override
  public void stopIndicating()
  {
    indicating = false;
  }

  /** Whether a controller is on the slot (start/stopIndicating). */
  public boolean isIndicating()
  {
    return indicating;
  }

  /** A slot is enabled while it holds a clip. */
  @Override
  public boolean isEnabled()
  {
    return getClip() != null;
  }

  @Override
  public boolean isEmpty()
  {
    return getClip() == null;
  }

  /** The slot's one child: its clip, when it holds one. */
  @Override
  public ChildList getChildren()
  {
    final SlotChildren children = new SlotChildren();
    if (getClip() != null) {
      children.add(getClip());
    }
    return children;
  }

  /** A slot takes one clip: a clip added becomes its clip. */
  @Override
  public void addChild(final ContainerNode2 child)
  {
    if (child instanceof PaintTarget) {
      setClip((PaintTarget) child);
    }
  }

  @Override
  public void removeChild(final ContainerNode2 child)
  {
    if (child != null && (Object) clip == child) {
      clearSlot();
    }
  }

  /** The number of groups above the slot. */
  @Override
  public int getDepth()
  {
    int depth = 0;
    for (Group g = getParent(); g != null; g = g.getParent()) {
      depth++;
    }
    return depth;
  }

  public Theme getTheme()
  {
    final Component component = findAncestor(Component.class);
    return component == null ? null : component.getTheme();
  }

  /** The children of a slot: its clip, when it holds one. */
  private static final class SlotChildren extends ArrayMessageList implements ChildList
  {
  }
}
