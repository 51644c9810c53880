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
  private Layout layout;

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

  /** The text the box shows (its content). */
  public void setText(String text)
  {
    setValue(text);
  }

  // How the box is drawn: colours, font and text style, icon, where its content sits and how
  // much of the box the content takes.

  protected Color2 borderColor;
  protected Color2 foregroundColor;
  protected Color2 fillColor;
  protected Color2 textColor;
  protected FontSpec font;
  protected TextStyle textStyle;
  protected Object icon;
  protected String iconName;
  protected Alignment position;
  protected float widthRatio = 1f;
  protected float heightRatio = 1f;

  public void setBackground(Color2 color)
  {
    setBackgroundColor(color);
  }

  public void setBorder(Color2 color)
  {
    borderColor = color;
    repaint();
  }

  /** The border in the colour an observable colour value holds, e.g. a theme colour. */
  public void setBorderColor(ColorValue color)
  {
    setBorder(color != null ? (Color2) color.getValue() : null);
  }

  public void setForeground(Color2 color)
  {
    foregroundColor = color;
    repaint();
  }

  /** The box's main colour. */
  public void setColor(Color2 color)
  {
    primaryColor = color;
    repaint();
  }

  public void setFillColor(Color2 color)
  {
    fillColor = color;
    repaint();
  }

  public void setTextColor(Color2 color)
  {
    textColor = color;
    repaint();
  }

  public void setFont(FontSpec font)
  {
    this.font = font;
    invalidatePreferredSize();
  }

  public void setTextStyle(TextStyle style)
  {
    textStyle = style;
    invalidatePreferredSize();
  }

  /** The icon and where it sits beside the text. */
  public void setIcon(IconPosition position)
  {
    icon = position;
    invalidateLayout();
  }

  public void setIcon(ChangeEvent2 icon)
  {
    this.icon = icon;
    repaint();
  }

  public void setIconName(String name)
  {
    iconName = name;
    repaint();
  }

  /** Where the content sits in the box. */
  public void setPosition(Alignment position)
  {
    this.position = position;
    invalidateLayout();
  }

  /** The gap between the label (or icon) and the content. */
  public void setSpacing(int spacing)
  {
    labelGap = spacing;
    invalidateLayout();
  }

  /** The share (0 to 1) of the box's width and height the content takes. */
  public void setWidthRatio(float ratio)
  {
    widthRatio = ratio;
    invalidateLayout();
  }

  public void setHeightRatio(float ratio)
  {
    heightRatio = ratio;
    invalidateLayout();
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
    invalidatePreferredSize();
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

  /** The font style the label's text is set in (ButtonBinder applies the button's font with it). */
  protected com.drarovan.graphics.FontDescriptor fontStyle;

  public void setFontStyle(com.drarovan.graphics.FontDescriptor fontStyle)
  {
    this.fontStyle = fontStyle;
    invalidatePreferredSize();
  }

  public com.drarovan.graphics.FontDescriptor getFontStyle()
  {
    return fontStyle;
  }

  /** Sets the layout the panel's children are placed by; the layout is redone. */
  public void setLayout(Layout layout)
  {
    this.layout = layout;
    invalidateLayout();
  }
}
