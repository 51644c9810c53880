package unnamed;

/**
 * A sampler display's item: its owner and controller, the display mode, layout, zoom, scroll and style, and the actions of its markers.
 */
public interface SamplerDisplaySpec extends Value
{
  ParameterOwner getOwner();

  Object getController();

  Object getMode();

  Object getLayout();

  Object getZoom();

  Object getScroll();

  Object getStyle();

  Object getStartAction();

  Object getEndAction();

  Object getLoopStartAction();

  Object getLoopEndAction();
}
