package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * A view of a document: its root track group, the track in focus, and which parts of the
 * arrangement are shown.
 */
public class DocumentView implements Listenable
{
  private final Object root;
  private final Object currentTrack;
  private final SimpleValue trackHeaderVisible = new SimpleValue(Boolean.TRUE);
  private final SimpleValue sendsVisible = new SimpleValue(Boolean.FALSE);
  private final SimpleValue inputsOutputsVisible = new SimpleValue(Boolean.FALSE);
  private final SimpleValue automationVisible = new SimpleValue(Boolean.FALSE);
  private final SimpleValue loopVisible = new SimpleValue(Boolean.TRUE);
  private final SimpleValue trackIoVisible = new SimpleValue(Boolean.FALSE);
  private final SimpleValue mixerVisible = new SimpleValue(Boolean.FALSE);
  private final SimpleValue effectTracksVisible = new SimpleValue(Boolean.TRUE);
  private final List<EventListener> listeners = new ArrayList<>();
  private boolean shown = true;
  private final ArrangerTimelineView timelineView = new ArrangerTimelineView();
  private final TrackSelection trackSelection;
  private final SceneSelection sceneSelection = new SceneSelection();

  public DocumentView(final Object root, final Object currentTrack)
  {
    this.root = root;
    this.currentTrack = currentTrack;
    this.trackSelection = new TrackSelection(root);
  }

  public Object getCurrentTrack()
  {
    return currentTrack;
  }

  /** The timeline of the arrangement the view shows, with its marker and ruler settings. */
  public ArrangerTimelineView getTimelineView()
  {
    return timelineView;
  }

  /** The tracks selected in the view; new tracks are made from it. */
  public TrackSelection getTrackSelection()
  {
    return trackSelection;
  }

  public SceneSelection getSceneSelection()
  {
    return sceneSelection;
  }

  /** The root track group the view shows. */
  public GroupTrack getTrackGroup()
  {
    return root instanceof GroupTrack ? (GroupTrack) root : null;
  }

  public boolean isShown()
  {
    return shown;
  }

  public void setShown(final boolean shown)
  {
    this.shown = shown;
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(this);
    }
  }

  private Toggleable2 toggleState;

  /** The toggle that a view of the document last switched off; the view's listeners are told. */
  public void setToggleState(final Toggleable2 toggle)
  {
    this.toggleState = toggle;
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(this);
    }
  }

  public SimpleValue getTrackHeaderVisible()
  {
    return trackHeaderVisible;
  }

  public SimpleValue getSendsVisible()
  {
    return sendsVisible;
  }

  public SimpleValue getInputsOutputsVisible()
  {
    return inputsOutputsVisible;
  }

  public SimpleValue getAutomationVisible()
  {
    return automationVisible;
  }

  public SimpleValue getLoopVisible()
  {
    return loopVisible;
  }

  public SimpleValue getTrackIoVisible()
  {
    return trackIoVisible;
  }

  public SimpleValue getMixerVisible()
  {
    return mixerVisible;
  }

  public SimpleValue getEffectTracksVisible()
  {
    return effectTracksVisible;
  }

  @Override
  public void addListener(final EventListener listener)
  {
    listeners.add(listener);
  }

  @Override
  public void removeListener(final EventListener listener)
  {
    listeners.remove(listener);
  }
}
