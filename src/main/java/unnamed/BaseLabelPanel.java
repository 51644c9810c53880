package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.LongSize;

/**
 * A panel that shows a value text with a label beside, above or below it. It keeps its children,
 * the label and value texts and colours, and recomputes its preferred size and layout lazily.
 */
public abstract class BaseLabelPanel extends Component
{
  /** Set-up states, in order. */
  public static final int CREATED = 0;
  public static final int CONTAINER_READY = 1;
  public static final int READY = 2;

  private final List<Component> children = new ArrayList<Component>();
  private int initializationState = CREATED;
  private boolean layoutValid;
  private LongSize preferredSize;
  private int lineCount = 1;

  protected String labelText = "";
  protected String contentText = "";
  protected LabelPosition labelPosition;
  protected long labelGap = 4;
  protected float labelAlignment = 0.5f;
  protected float contentOffsetX;
  protected float contentOffsetY;
  protected Object primaryColor;
  protected Object secondaryColor;

  protected BaseLabelPanel()
  {
  }

  protected void initializeContainer()
  {
    assert Assertions3.check(initializationState == CREATED);
    initializationState = CONTAINER_READY;
  }

  protected void applyDefaults()
  {
    labelText = "";
    contentText = "";
    labelPosition = LabelPosition.LEFT;
    lineCount = 1;
  }

  protected void completeInitialization()
  {
    assert Assertions3.check(initializationState == CONTAINER_READY);
    initializationState = READY;
    invalidateLayout();
  }

  public int getInitializationState()
  {
    return initializationState;
  }

  public void add(Component child)
  {
    children.add(child);
    child.setParent(this);
    invalidatePreferredSize();
    invalidateLayout();
  }

  public List<Component> getChildren()
  {
    return Collections.unmodifiableList(children);
  }

  public void setLabel(String label)
  {
    updateLabel(label != null ? label : "");
  }

  public String getLabel()
  {
    return labelText;
  }

  protected void updateLabel(String value)
  {
    labelText = value;
    invalidatePreferredSize();
  }

  public void setValue(String value)
  {
    contentText = value != null ? value : "";
    invalidatePreferredSize();
    invalidateLayout();
  }

  public String getContentText()
  {
    return contentText;
  }

  public LabelPosition getLabelPosition()
  {
    return labelPosition;
  }

  protected void setLabelPosition(LabelPosition position)
  {
    labelPosition = position;
  }

  protected void onPrimaryColorChanged(ChangeEvent2 event)
  {
    primaryColor = event;
    repaint();
  }

  protected void onSecondaryColorChanged(ChangeEvent2 event)
  {
    secondaryColor = event;
    repaint();
  }

  protected void setLineCount(int lines)
  {
    lineCount = Math.max(1, lines);
  }

  public int getLineCount()
  {
    return lineCount;
  }

  /** The size the value text needs: one unit per character and line, before the label. */
  protected LongSize computePreferredSize()
  {
    return new LongSize(Math.max(1, contentText.length()), lineCount);
  }

  public LongSize getPreferredSize()
  {
    if (preferredSize == null) {
      preferredSize = computePreferredSize();
    }
    return preferredSize;
  }

  protected void invalidatePreferredSize()
  {
    preferredSize = null;
  }

  protected void invalidateLayout()
  {
    if (layoutValid) {
      layoutValid = false;
      repaint();
    }
  }

  /** Lays the children out again if something changed since the last layout. */
  public void validateLayout()
  {
    if (!layoutValid) {
      layoutChildren();
      layoutValid = true;
    }
  }

  protected void layoutChildren()
  {
    // The base has no children to place beyond the content.
  }
}
