package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.FontProvider;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.windowing_system.FileDialog;

/**
 * Base of the widget tree: a node with a parent, pixel bounds relative to the parent, visibility,
 * a focus order and the drag interactions it hosts. The display host, theme and colours are
 * inherited from the parent unless set on the component itself.
 */
public abstract class Component extends EditorDelegate implements ModelComponent, com.drarovan.ramona.core.BaseObject
{
  /** The one drag interaction that runs in the display at a time, or null. */
  private static AbstractDragInteraction activeInteraction;

  private static Component focused;

  private Component parent;
  private DisplayHost host;
  private Theme theme;
  private ColorSource colorSource;
  private ColorSource palette;
  private ColorSource disabledPalette;
  private Color3 defaultColor;
  private Component content;
  private Component nextFocus;
  private EventListener ownerListener;
  private ChangeEvent lastChangeEvent;
  private LongSize naturalSize;
  private long x, y, width, height;
  private long preferredLength;
  private int layer;
  private int laneCount;
  private boolean visible = true;
  private boolean enabled = true;
  private boolean dirty;
  private float scale = 1.0f;
  private float alignment;
  private float alignmentX;
  private double textScale = 1.0;
  private double unitsPerPixel = 1.0;
  private double pointerX, pointerY;
  private AbstractDragInteraction currentInteraction;
  private final List<AbstractDragInteraction> interactions = new ArrayList<AbstractDragInteraction>();
  private List<ItemBinding> bindings;

  protected Component()
  {
  }

  public static void setActiveInteraction(AbstractDragInteraction interaction)
  {
    activeInteraction = interaction;
  }

  public static AbstractDragInteraction getActiveInteraction()
  {
    return activeInteraction;
  }

  public Component getParent()
  {
    return parent;
  }

  public void setParent(Component parent)
  {
    this.parent = parent;
  }

  public boolean isDescendantOf(Component ancestor)
  {
    for (Component c = parent; c != null; c = c.parent) {
      if (c == ancestor) {
        return true;
      }
    }
    return false;
  }

  /** True when the given component lies inside this one. */
  public boolean dQT(Component other)
  {
    return other != null && other.isDescendantOf(this);
  }

  /** A deeper component wins a hit over one that contains it. */
  public boolean isPreferredOver(Component other)
  {
    return other == null || isDescendantOf(other);
  }

  public <T> T findAncestor(Class<T> type)
  {
    for (Component c = parent; c != null; c = c.parent) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
    }
    return null;
  }

  public DisplayHost getDisplayHost()
  {
    if (host != null) {
      return host;
    }
    return parent != null ? parent.getDisplayHost() : null;
  }

  public DisplayHost getHost()
  {
    return getDisplayHost();
  }

  public void setDisplayHost(DisplayHost host)
  {
    this.host = host;
  }

  public boolean isAttached()
  {
    return getDisplayHost() != null;
  }

  public FileDialog createFileDialog()
  {
    return getDisplayHost().getDisplay().getFileDialog();
  }

  public Theme getTheme()
  {
    if (theme != null) {
      return theme;
    }
    return parent != null ? parent.getTheme() : null;
  }

  public void setTheme(Theme theme)
  {
    this.theme = theme;
  }

  public FontProvider getFontProvider()
  {
    DisplayHost h = getDisplayHost();
    return h != null ? h.getBitmap(this) : null;
  }

  public ColorSource getColorSource()
  {
    if (colorSource != null) {
      return colorSource;
    }
    return parent != null ? parent.getColorSource() : null;
  }

  public void setColorSource(ColorSource colorSource)
  {
    this.colorSource = colorSource;
  }

  public ColorSource getPalette()
  {
    if (palette != null) {
      return palette;
    }
    return parent != null ? parent.getPalette() : getColorSource();
  }

  public void setPalette(ColorSource palette)
  {
    this.palette = palette;
  }

  public ColorSource getDisabledPalette()
  {
    if (disabledPalette != null) {
      return disabledPalette;
    }
    return parent != null ? parent.getDisabledPalette() : getPalette();
  }

  public void setDisabledPalette(ColorSource disabledPalette)
  {
    this.disabledPalette = disabledPalette;
  }

  public Color3 getDefaultColor()
  {
    if (defaultColor != null) {
      return defaultColor;
    }
    return parent != null ? parent.getDefaultColor() : null;
  }

  public void setDefaultColor(Color3 defaultColor)
  {
    this.defaultColor = defaultColor;
  }

  public Component getContent()
  {
    return content;
  }

  public void setContent(Component content)
  {
    if (this.content != null) {
      this.content.parent = null;
    }
    this.content = content;
    if (content != null) {
      content.parent = this;
    }
    repaint();
  }

  public EventListener getOwnerListener()
  {
    return ownerListener;
  }

  public void setOwnerListener(EventListener ownerListener)
  {
    this.ownerListener = ownerListener;
  }

  public ChangeEvent getLastChangeEvent()
  {
    return lastChangeEvent;
  }

  public void setLastChangeEvent(ChangeEvent event)
  {
    this.lastChangeEvent = event;
  }

  // Bounds, in pixels relative to the parent

  public LongRectangle getBounds()
  {
    return new LongRectangle(x, y, width, height);
  }

  public void setBounds(long x, long y, long width, long height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    repaint();
  }

  /** Offset of the parent's origin on the screen, so that getBounds() moved by it is absolute. */
  protected LongPoint getOriginOffset()
  {
    return parent != null ? parent.getScreenPosition() : new LongPoint(0, 0);
  }

  public LongPoint getScreenPosition()
  {
    LongPoint o = getOriginOffset();
    return new LongPoint(o.getX() + x, o.getY() + y);
  }

  public long getWidth()
  {
    return width;
  }

  public long getHeight()
  {
    return height;
  }

  public long getLongHeight()
  {
    return height;
  }

  public long getPixelHeight()
  {
    return toPixels(height);
  }

  public LongSize getNaturalSize()
  {
    return naturalSize != null ? naturalSize : new LongSize(width, height);
  }

  public void setNaturalSize(LongSize size)
  {
    this.naturalSize = size;
  }

  public void setSize(LongSize size)
  {
    this.width = size.getWidth();
    this.height = size.getHeight();
    repaint();
  }

  public long getPreferredLength(LengthLimit limit)
  {
    return preferredLength;
  }

  public void setPreferredLength(long length)
  {
    this.preferredLength = length;
  }

  public void scrollIntoView()
  {
    if (parent != null) {
      parent.repaint();
    }
  }

  // Scale between model units and pixels

  public float getScale()
  {
    return scale;
  }

  public void setScale(float scale)
  {
    this.scale = scale;
    repaint();
  }

  public double getTextScale()
  {
    return textScale * scale;
  }

  public double getUnitsPerPixel()
  {
    return unitsPerPixel / scale;
  }

  public long toPixels(long units)
  {
    return Math.round(units * scale);
  }

  public long fromPixels(long pixels)
  {
    return Math.round(pixels / (double) scale);
  }

  public long scaledPixels(long pixels)
  {
    return toPixels(pixels);
  }

  public long getScaled(int pixels)
  {
    return toPixels(pixels);
  }

  public float getFloatSetting(long pixels)
  {
    return pixels * scale;
  }

  public void setAlignment(float alignment)
  {
    this.alignment = alignment;
  }

  public float getAlignment()
  {
    return alignment;
  }

  public void setAlignmentX(float alignmentX)
  {
    this.alignmentX = alignmentX;
  }

  public float getAlignmentX()
  {
    return alignmentX;
  }

  public int getLayer()
  {
    return parent != null && layer == 0 ? parent.getLayer() : layer;
  }

  public void setLayer(int layer)
  {
    this.layer = layer;
  }

  public int getLaneCount()
  {
    return laneCount;
  }

  public void setLaneCount(int laneCount)
  {
    this.laneCount = laneCount;
    repaint();
  }

  // Visibility, focus and painting

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    if (this.visible != visible) {
      this.visible = visible;
      repaint();
    }
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /** Takes part in hit tests and layout: shown and enabled. */
  protected boolean isInteractive()
  {
    return visible && enabled;
  }

  public void focus()
  {
    focused = this;
  }

  public boolean isFocused()
  {
    return focused == this;
  }

  public Component getNextFocus()
  {
    return nextFocus;
  }

  public void setNextFocus(Component nextFocus)
  {
    this.nextFocus = nextFocus;
  }

  /** Marks this component and its ancestors as needing a repaint. */
  public void repaint()
  {
    for (Component c = this; c != null && !c.dirty; c = c.parent) {
      c.dirty = true;
    }
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void clearDirty()
  {
    dirty = false;
  }

  public void movePointerTo(double x, double y)
  {
    this.pointerX = x;
    this.pointerY = y;
  }

  public double getPointerX()
  {
    return pointerX;
  }

  public double getPointerY()
  {
    return pointerY;
  }

  // Action bindings

  /** Adds an action that this component offers in its menus and key map. */
  public void addBinding(ItemBinding binding)
  {
    if (bindings == null) {
      bindings = new ArrayList<ItemBinding>();
    }
    bindings.add(binding);
  }

  public List<ItemBinding> getBindings()
  {
    return bindings != null ? bindings : new ArrayList<ItemBinding>();
  }

  // Drag interactions

  public void registerInteraction(AbstractDragInteraction interaction)
  {
    if (!interactions.contains(interaction)) {
      interactions.add(interaction);
    }
  }

  public void activateInteraction(AbstractDragInteraction interaction)
  {
    registerInteraction(interaction);
    currentInteraction = interaction;
    setActiveInteraction(interaction);
  }

  public void deactivateInteraction(AbstractDragInteraction interaction)
  {
    if (currentInteraction == interaction) {
      currentInteraction = null;
    }
    if (activeInteraction == interaction) {
      setActiveInteraction(null);
    }
    interactions.remove(interaction);
  }

  public boolean hasActiveInteraction()
  {
    return currentInteraction != null;
  }

  /** The content hangs below this component. */
  public void checkInvariants() throws InvariantFailedException
  {
    assert Assertions3.check(content == null || content.parent == this);
  }
}
