package unnamed;

/**
 * A typed element seen at each level of its type and of its instance: the type-level getters
 * answer its descriptor, the instance-level ones a view of the element.
 */
public interface TypedElement
{
  TypeSource getTypeSource();

  Holder getHolder();

  TextContext getTextContext();

  com.drarovan.ramona.core.Context2 getContext();

  unnamed.facet.Padding getPadding();

  Action getAction();

  unnamed.facet.Selection getSelection();

  Command getCommand();

  Root getRoot();

  TrackElement getTrack();

  com.drarovan.ramona.core.Channel getChannel();

  LayoutElement getLayout();

  unnamed.facet.Cell getCell();

  Timeline getTimeline();

  unnamed.facet.Bounds getBounds();

  TypedView getEditorBounds();

  Input getInput();

  ComponentElement getComponent();

  PeerTiming getPeerTiming();

  Delegate getDelegate();

  com.drarovan.ramona.core.Group getGroup();

  unnamed.facet.Clip getClip();
}
