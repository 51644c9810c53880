package unnamed;

/**
 * The buttons of an arranger track group: a timeline widget, which is the model and the view of
 * its panel definition (ArrangerTrackGroupButtons).
 */
public class TrackGroupButtonsWidget extends AbstractTimelineBase
{
  public TrackGroupButtonsWidget()
  {
  }
}
