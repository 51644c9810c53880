package unnamed;

import com.drarovan.ramona.core.CloneMode;
import com.drarovan.ramona.core.Group;

/**
 * A slot of a track's clip launcher: it holds at most one clip, can be armed to record into, and
 * launches what it holds. Changes of its clip are announced under CLIP.
 */
public class LauncherSlot extends HostContext implements SlotItem, SlotModel, ClipLauncherSlot
{
  /** The length of a slot along a row that lays slots of their own lengths end to end, in layout units. */
  private static final long DEFAULT_LENGTH = 20;
  /** The key changes of the slot's clip are announced under. */
  public static final Object CLIP = "clip";

  private SlotClip clip;
  private boolean recordArmed;
  private boolean recordable = true;
  private final SlotAppearance appearance = new SlotAppearance(new SlotSizeSetting(DEFAULT_LENGTH));

  protected LauncherSlot()
  {
  }

  public static LauncherSlot create()
  {
    return new LauncherSlot();
  }

  public Clip getClip()
  {
    return (Clip) clip;
  }

  public void setClip(final SlotClip clip)
  {
    if (this.clip instanceof Group && ((Group) this.clip).getParent() == this) {
      ((Group) this.clip).attach(null, null);
    }
    this.clip = clip;
    if (clip instanceof Group) {
      ((Group) clip).attach(CLIP, this);
    }
  }

  /** A launcher slot holds only slot clips: the slot's clip as a paint target is its slot clip. */
  @Override
  public void setClip(final PaintTarget clip)
  {
    setClip((SlotClip) clip);
  }

  /** The index of the slot among the slots of its track. */
  public int getIndex()
  {
    final Track2 track = findAncestor(Track2.class);
    return track == null ? -1 : track.getSlotList().indexOf(this);
  }

  /** A launcher slot is enabled while it holds a clip or may record one. */
  @Override
  public boolean isEnabled()
  {
    return super.isEnabled() || recordable;
  }

  public boolean isRecordable()
  {
    return recordable;
  }

  public void setRecordable(final boolean recordable)
  {
    this.recordable = recordable;
  }

  public boolean isRecordArmed()
  {
    return recordArmed;
  }

  public void setRecordArmed(final boolean recordArmed)
  {
    this.recordArmed = recordArmed;
  }

  /**
   * Puts a new note clip of one bar into the slot when it is empty, as one step of the project's
   * undo history (the clip a test makes in a slot).
   */
  public void createNoteClip()
  {
    if (getClip() == null) {
      changeClip("Create Clip", NoteClip.create(0.0, 4.0));
    }
  }

  /** Empties the slot; taking its clip out is one step of the project's undo history. */
  @Override
  public void clearSlot()
  {
    if (getClip() != null) {
      changeClip("Delete Clip", null);
    }
    super.clearSlot();
  }

  /** Puts the clip (or none) into the slot; in a project, as one step of its undo history. */
  private void changeClip(final String name, final SlotClip clip)
  {
    final SlotClip before = this.clip;
    final Project project = getProject();
    if (project == null) {
      setClip(clip);
      return;
    }
    project.execute(name, new CommandHolder(project) {
      @Override
      public void perform()
      {
        setClip(clip);
      }

      @Override
      public void revert()
      {
        setClip(before);
      }
    });
  }

  /**
   * Launches the slot on its track while the project is on the engine, which plays it; quantised
   * launches wait for the next launch time.
   */
  public void launch(final boolean quantized)
  {
    final Track2 track = findAncestor(Track2.class);
    if (track != null && getProject() != null && getProject().isEngineConnected()) {
      track.assignLauncherClip(this);
    }
  }

  @Override
  public SlotAppearance getAppearance()
  {
    return appearance;
  }

  /** A copy of the slot; a full copy also copies its clip. */
  public Object duplicate(final CloneMode mode)
  {
    final LauncherSlot copy = create();
    copy.recordable = recordable;
    if (mode == CloneMode.FULL && getClip() != null) {
      copy.setClip(getClip().copy());
    }
    return copy;
  }
}
