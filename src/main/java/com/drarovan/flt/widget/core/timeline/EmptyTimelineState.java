package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.Drawable;
import unnamed.EventRenderable;
import unnamed.PointValue;

/**
 * A timeline widget with nothing to show but a text, such as a hint where a timeline would be:
 * the instances that EmptyTimelineWidget describes. Its text and display text each keep the
 * points attached to them.
 */
public class EmptyTimelineState extends AbstractTimelineWidget
{
  String text = "";
  private String displayText = "";
  private final List<PointValue> textPoints = new ArrayList<PointValue>();
  private final List<PointValue> displayTextPoints = new ArrayList<PointValue>();

  public EmptyTimelineState()
  {
  }

  @Override
  public AbstractTimelineWidget getCore()
  {
    return this;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    if (!text.equals(this.text)) {
      this.text = text;
      repaint();
    }
  }

  /** Sets the text from a label, which has no text when it is null. */
  public void setTextLabel(String label)
  {
    setText(label != null ? label : "");
  }

  public void setTextPoint(PointValue point)
  {
    textPoints.add(point);
  }

  public void setTextPointFromList(PointValue point)
  {
    textPoints.remove(point);
  }

  public String getDisplayText()
  {
    return displayText;
  }

  public void setDisplayText(String displayText)
  {
    if (!displayText.equals(this.displayText)) {
      this.displayText = displayText;
      repaint();
    }
  }

  public void setDisplayTextPoint(PointValue point)
  {
    displayTextPoints.add(point);
  }

  public void setDisplayTextPointFromList(PointValue point)
  {
    displayTextPoints.remove(point);
  }

  /** An empty timeline holds no events, so there is no event to draw; only its text is shown. */
  @Override
  protected void paintEvents(EventRenderable renderable, double start, double end, boolean selected)
  {
  }

  /** No segments to draw either: the empty timeline has no content. */
  @Override
  protected void renderTo(Drawable drawable, double start, double end)
  {
  }

  /** No notes lie anywhere on an empty timeline. */
  @Override
  public Collection findNotesIn(DoubleRectangle rect)
  {
    return Collections.emptyList();
  }

  /** The only layer is the text: the display text when there is one, else the text, centred in the widget. */
  @Override
  protected void paintAllLayers(GraphicsContext graphics, double startTime, double endTime, LongRectangle bounds)
  {
    final String shown = !displayText.isEmpty() ? displayText : text;
    if (!shown.isEmpty()) {
      graphics.drawText(getWidth() / 2.0, getHeight() / 2.0, shown, createForeground(), true);
    }
  }
}
