package unnamed;

/** A timeline base that the widget classes describe; the root of the widget kinds. */
public abstract class Widget extends com.drarovan.flt.widget.core.timeline.EditorState
{
  protected Widget()
  {
  }

  /** How the widget's width is sized in its container (fixed, natural, fitting or filling). */
  public void setWidthRule(final SizePolicy rule)
  {
    widthRule = rule;
  }

  /** How the widget's height is sized in its container. */
  public void setHeightRule(final SizePolicy rule)
  {
    heightRule = rule;
  }

  protected SizePolicy widthRule;
  protected SizePolicy heightRule;
}
