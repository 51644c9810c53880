package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A part of a track header. It is built in two steps, init and then postInit, and answers for
 * itself seen at each level of its widget chain together with the descriptor of that level.
 * (TrackWidget, the round track indicator, is not in its chain.)
 */
public abstract class TrackPart extends TrackWidget implements com.drarovan.ramona.core.Context2, Element {
  private String lifecycleState;

  protected TrackPart() {
  }

  /** Called at the end of a subclass's init. */
  protected void markInitialized() {
    lifecycleState = "initialized";
  }

  /** Completes the set-up that init began; the part is sealed afterwards. */
  public void postInit() {
    lifecycleState = "sealed";
  }

  /** Null until init has run, then "initialized", and "sealed" after postInit. */
  public Object getLifecycleState() {
    return lifecycleState;
  }

  public abstract TrackPartDescriptor getTrackPartDescriptor();

  public abstract TrackPart asTrackPart();

  public abstract TrackWidgetDescriptor getTrackWidgetDescriptor();

  public abstract TrackWidget asTrackWidget();

  public abstract CellWidget getCellWidget();

  public abstract AbstractTimelineBase asTimelineBase();

  public abstract DocumentViewDescriptor getDocumentViewDescriptor();

  public abstract DocumentViewWidget asDocumentView();

  public abstract ComponentDescriptor getComponentDescriptor();

  public abstract Component asComponent();

  public abstract ElementDescriptor getElementDescriptor();

  public abstract Element asElement();

  public abstract Group getGroupValue();

  public abstract GroupDescriptor getClipValue();
}
