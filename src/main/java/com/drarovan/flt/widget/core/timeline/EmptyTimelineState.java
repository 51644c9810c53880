package com.drarovan.flt.widget.core.timeline;

import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.Color3;
import unnamed.PointValue;

/**
 * A timeline widget with nothing to show but a text, such as a hint where a timeline would be:
 * the instances that EmptyTimelineWidget describes. Its text and display text each keep the
 * points attached to them.
 */
public class EmptyTimelineState extends AbstractTimelineBase
{
  String text = "";
  private String displayText = "";
  private final List<PointValue> textPoints = new ArrayList<PointValue>();
  private final List<PointValue> displayTextPoints = new ArrayList<PointValue>();

  public EmptyTimelineState()
  {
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

  /** The only layer is the text: the display text when there is one, else the text, centred in the widget. */
  @Override
  protected void paintForeground(GraphicsContext graphics)
  {
    final String shown = !displayText.isEmpty() ? displayText : text;
    final Color3 color = getDefaultColor();
    if (!shown.isEmpty() && color != null) {
      graphics.drawText(getWidth() / 2.0, getHeight() / 2.0, shown, color, true);
    }
  }
}
