package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.iface.ParameterTarget;

/**
 * How one display shows a track: the selected devices, the focused automation target and lane,
 * whether automation is shown, and which notes the editors list.
 */
public class TrackDisplayState extends DisplayState
{
  private Track2 track;
  private final SelectionList deviceSelection = new SelectionList();
  private final List<AutomationLaneBase> lanes = new ArrayList<>();
  private AutomationTarget focusedTarget;
  private AutomationLaneBase selectedLane;
  private boolean automationShown;
  private boolean allAutomationShown;
  private boolean creatingLane;
  private boolean dirty;
  private NoteDisplayMode noteDisplay = NoteDisplayMode.ALL_NOTES;
  /** The views that show the track's automation as this state says (the arranger's lanes). */
  private final List<EventListener> listeners = new ArrayList<>();

  protected TrackDisplayState()
  {
  }

  public static TrackDisplayState create(final Track2 track)
  {
    final TrackDisplayState state = new TrackDisplayState();
    state.track = track;
    return state;
  }

  public void attachTrack(final Track2 track)
  {
    this.track = track;
    dirty = true;
  }

  public SelectionList getDeviceSelection()
  {
    return deviceSelection;
  }

  public AutomationTarget getFocusedTarget()
  {
    return focusedTarget;
  }

  public void setFocusedTarget(final ParameterTarget target)
  {
    this.focusedTarget = (AutomationTarget) target;
    changed();
  }

  /** Focuses the target and shows automation: the track shows the focused target's lane. */
  public void showTarget(final AutomationTarget target)
  {
    this.focusedTarget = target;
    this.automationShown = true;
    changed();
    track.showFocusedAutomation();
  }

  public AutomationLaneBase getSelectedLane()
  {
    return selectedLane;
  }

  /** The lane automation goes to when none is named: the selected lane, else the first. */
  public AutomationLaneBase getDefaultLane()
  {
    if (selectedLane != null) {
      return selectedLane;
    }
    return lanes.isEmpty() ? null : lanes.get(0);
  }

  public void onLaneAdded(final AutomationLaneBase lane)
  {
    lanes.add(lane);
    dirty = true;
  }

  public void onLaneRemoved(final Object lane)
  {
    lanes.remove(lane);
    if (selectedLane == lane) {
      selectedLane = null;
    }
    dirty = true;
  }

  public boolean isAutomationShown()
  {
    return automationShown;
  }

  public void setAutomationShown(final boolean shown)
  {
    this.automationShown = shown;
    changed();
  }

  public boolean isAllAutomationShown()
  {
    return allAutomationShown;
  }

  public void setAllAutomationShown(final boolean shown)
  {
    this.allAutomationShown = shown;
    changed();
  }

  public boolean isCreatingLane()
  {
    return creatingLane;
  }

  public void setCreatingLane(final boolean creatingLane)
  {
    this.creatingLane = creatingLane;
  }

  public NoteDisplayMode getNoteDisplay()
  {
    return noteDisplay;
  }

  public void setNoteDisplay(final NoteDisplayMode mode)
  {
    this.noteDisplay = mode;
    dirty = true;
  }

  /** Back to the first state: nothing focused, selected or shown. */
  public void reset()
  {
    focusedTarget = null;
    selectedLane = null;
    automationShown = false;
    allAutomationShown = false;
    creatingLane = false;
    changed();
  }

  /**
   * The automation lanes the state shows while automation is shown: all of the track's while all
   * is shown, else the focused target's (when the track has a lane for it).
   */
  public List<AutomationLane> getShownLanes()
  {
    final List<AutomationLane> shown = new ArrayList<>();
    if (automationShown) {
      for (final Object lane : track.getAutomationLanes()) {
        if (allAutomationShown || focusedTarget != null && ((AutomationLane) lane).getTarget().matches((ParameterTarget) focusedTarget)) {
          shown.add((AutomationLane) lane);
        }
      }
    }
    return shown;
  }

  public void addListener(final EventListener listener)
  {
    listeners.add(listener);
  }

  public void removeListener(final EventListener listener)
  {
    listeners.remove(listener);
  }

  /** What the state shows changed: the views following it are told. */
  private void changed()
  {
    dirty = true;
    for (final EventListener listener : new ArrayList<>(listeners)) {
      listener.eventOccurred(this);
    }
  }

  /** True while changes wait to be shown. */
  public boolean isDirty()
  {
    return dirty;
  }

  /** Shows the waiting changes: the track's views repaint. */
  public void flush()
  {
    dirty = false;
  }
}
