package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.FontProvider;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.windowing_system.FileDialog;

/**
 * Base of the widget tree: a node with a parent, pixel bounds relative to the parent, visibility,
 * a focus order and the drag interactions it hosts. The display host, theme and colours are
 * inherited from the parent unless set on the component itself. A component can hold one content
 * component, which it lays out by the content's size rules and paints over its background.
 */
public abstract class Component extends EditorDelegate implements ModelComponent, com.drarovan.ramona.core.BaseObject, Paintable, UiNode, WidgetParent, com.drarovan.ramona.core.Context2
{
  /** The one drag interaction that runs in the display at a time, or null. */

  private static Component focused;

  private Component parent;
  private DisplayHost host;
  private Theme theme;
  private ColorSource colorSource;
  private ColorSource palette;
  private ColorSource disabledPalette;
  private Color3 defaultColor;
  private Component content;
  /** The children besides the content, in the order they are painted (the last one on top). */
  private List<Component> children;
  private Component nextFocus;
  private ChangeEvent ownerListener;
  /** The context the component was built for (a panel's context); the widget debugger aims at components that have one. */
  private Object context;
  private ChangeEvent lastChangeEvent;
  private LongSize naturalSize;
  private long x, y, width, height;
  private long preferredLength;
  private int layer;
  private int laneCount;
  protected boolean visible = true;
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
  private boolean hostAttached;
  private Object backgroundColor;
  protected String tooltip;
  // Size rules, read when the parent lays this component out
  private boolean fillWidth;
  private boolean fillHeight;
  private SizePolicy widthRule;
  private SizePolicy heightRule;
  private SizePolicy preferredHeight;
  private SizePolicy minimumHeight;
  private Anchor anchor;
  private float alignmentY;
  private float weight;
  private BooleanSetting2 enabledProperty;
  private BooleanSetting2 visibleProperty;
  private BooleanSetting2 hoverProperty;
  private boolean selected;
  /** The children of this component that are selected (kept by the children's setSelected). */
  final java.util.List<Component> selectedChildren = new java.util.ArrayList<Component>();
  private ClipboardBuilder dragData;
  private double opacity = 1.0;
  private java.util.Map<com.drarovan.ramona.core.ConnectionTarget, Object[]> connections;

  protected Component()
  {
  }

  public Component getParent()
  {
    return parent;
  }

  /**
   * Hangs the component below the parent, which holds it as a child from then on (painted over the
   * children it held before, hit tested before them and laid out with them); null takes it out of
   * its parent.
   */
  public void setParent(Component parent)
  {
    if (this.parent == parent) {
      return;
    }
    if (parent == null && this.parent != null && this.parent.content != this) {
      leaveDisplay();
    }
    if (selected && this.parent != null) {
      this.parent.selectedChildren.remove(this);
    }
    if (this.parent != null) {
      this.parent.forgetChild(this);
    }
    this.parent = parent;
    if (selected && parent != null) {
      parent.selectedChildren.add(this);
    }
    if (parent != null) {
      if (parent.children == null) {
        parent.children = new ArrayList<Component>();
      }
      parent.children.add(this);
      parent.relayout();
    }
    updateAttachment();
  }

  /**
   * The component, taken out of its parent, leaves its display with what it holds: the display
   * first drops what refers to them (the interaction in progress of one of them ends).
   */
  private void leaveDisplay()
  {
    final DisplayHost display = getDisplayHost();
    if (display != null && isInteractive()) {
      display.removeComponent(this);
    }
  }

  /** Lets go of a child that moves to another parent or leaves. */
  private void forgetChild(Component child)
  {
    if (content == child) {
      setContent(null);
    } else if (children != null && children.remove(child)) {
      relayout();
    }
  }

  /** The components this one holds: its content first, then the other children in painting order. */
  public List<Component> getChildComponents()
  {
    final List<Component> all = new ArrayList<Component>();
    if (content != null) {
      all.add(content);
    }
    if (children != null) {
      all.addAll(children);
    }
    return all;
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

  /** The nearest ancestor of the type, or null. */
  public <T> T findParent(Class<T> type)
  {
    return findAncestor(type);
  }

  /** Whether the component is on screen: visible and attached to a display. */
  public boolean isShowing()
  {
    return isVisible() && isAttached();
  }

  public DisplayHost getDisplayHost()
  {
    if (host != null) {
      return host;
    }
    return parent != null ? parent.getDisplayHost() : null;
  }

  /** The cache of font providers the component paints with: its display host's. */
  public DisplayHost getFontCache()
  {
    return getDisplayHost();
  }

  public void setDisplayHost(DisplayHost host)
  {
    this.host = host;
    updateAttachment();
  }

  public boolean isAttached()
  {
    return getDisplayHost() != null;
  }

  /** Runs the attach or detach hook of this component and its content when it gains or loses its display host. */
  private void updateAttachment()
  {
    final boolean attached = getDisplayHost() != null;
    if (attached == hostAttached) {
      return;
    }
    hostAttached = attached;
    if (attached) {
      onAttach();
      onAttach(getDisplayHost());
    } else {
      onDetach();
    }
    for (final Component child : getChildComponents()) {
      child.updateAttachment();
    }
  }

  /**
   * Hook of the widget factories, run first when a new widget is set up: each level of the
   * widget's type sets up its own part; the component level has nothing to set up.
   */
  protected void initBase()
  {
  }

  /**
   * Hook run when a widget is created, before its type's levels set up their parts (initBase):
   * a subclass with state of its own resets it here; the component level has none.
   */
  protected void initComponent()
  {
  }

  /**
   * The object that an editor opened on this component edits: the component itself, unless a
   * subclass names another (its model or its widget facet).
   */
  public Object getEditorInput()
  {
    return this;
  }

  /** Called when the component gets a display host, directly or through its parent. */
  protected void onAttach()
  {
  }

  /** Called after onAttach() with the display host the component now paints on. */
  protected void onAttach(DisplayHost host)
  {
  }

  /** Called when the component loses its display host. */
  protected void onDetach()
  {
  }

  /** The service of the type around this component: the component itself or its nearest ancestor of the type; null if none. */
  public Object getService(final Class type)
  {
    return type.isInstance(this) ? this : findAncestor(type);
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
    if (parent != null) {
      return parent.getTheme();
    }
    // A component not (yet) in a window, such as a dialog being built, draws with the application's theme.
    final AppContext app = AppContext.getInstance();
    return app instanceof bJr ? (Theme) (Object) ((bJr) app).CJa() : null;
  }

  /** The colour scheme of the component's theme, which widgets take their parts' colours from; null without a theme. */
  public ColorScheme colorScheme()
  {
    final Theme t = getTheme();
    return t != null ? t.getColorScheme() : null;
  }

  public void setTheme(Theme theme)
  {
    this.theme = theme;
  }

  /** The display's font cache, which gives the fonts of this component's styles; null while detached. */
  public DisplayHost getFontProvider()
  {
    return getDisplayHost();
  }

  /** The display's factory of the fonts this component is drawn in (its font cache); null while detached. */
  public DisplayHost getPaintFactory()
  {
    return getDisplayHost();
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

  /** The texts the component shows, looked up by key. */
  public Localizer getLocalizer()
  {
    return Localizer.INSTANCE;
  }

  public ColorSource getPalette()
  {
    if (palette != null) {
      return palette;
    }
    if (parent != null) {
      return parent.getPalette();
    }
    // A root without colours of its own (a page being built, a component not yet in a window) takes
    // the main palette of the theme it is drawn with, else the built-in palette.
    if (getColorSource() != null) {
      return getColorSource();
    }
    final Theme t = getTheme();
    return t != null && t.getMainPalette() != null ? t.getMainPalette() : Palette.standard();
  }

  public void setPalette(ColorSource palette)
  {
    this.palette = palette;
  }

  /** Colours the component in one fixed colour (a palette colour such as the accent). */
  public void setPalette(ChangeEvent2 color)
  {
    setPalette(new ColorSource(color));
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

  /** The component this one holds and lays out, or null. */
  public Component getContentComponent()
  {
    return content;
  }

  /** The model object (a property, action or parameter) that controllers map to through this one, or null. */
  private Object mappingTarget;

  public Object getMappingTarget()
  {
    return mappingTarget;
  }

  public void setMappingTarget(Object target)
  {
    mappingTarget = target;
  }

  /** The element model this component shows: its mapped model object when that is one, else null. */
  public ElementModel getElementModel()
  {
    return mappingTarget instanceof ElementModel ? (ElementModel) mappingTarget : null;
  }

  /** Holds the given component as content (null for none), laid out inside this one's bounds. */
  public void setContent(Paintable content)
  {
    final Component old = this.content;
    if (old == content) {
      relayout();
      return;
    }
    if (old != null) {
      old.leaveDisplay();
      old.parent = null;
      this.content = null;
      old.updateAttachment();
    }
    if (content != null) {
      final Component c = (Component) content;
      if (c.parent != null) {
        c.parent.forgetChild(c);
      }
      this.content = c;
      c.parent = this;
      c.updateAttachment();
    }
    relayout();
  }

  /** The window root (a main window or a window frame) this component belongs to, or null. */
  public ChangeEvent getOwnerListener()
  {
    return ownerListener;
  }

  public void setOwnerListener(ChangeEvent ownerListener)
  {
    this.ownerListener = ownerListener;
  }

  public Object getContext()
  {
    return context;
  }

  public void setContext(Object context)
  {
    this.context = context;
  }

  /** The change event the component was given last, else the window root (a ChangeEvent) it lies in. */
  public ChangeEvent getLastChangeEvent()
  {
    if (lastChangeEvent != null) {
      return lastChangeEvent;
    }
    return this instanceof ChangeEvent ? (ChangeEvent) this : findAncestor(ChangeEvent.class);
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
    // Within one layout of the tree, a component set again to the bounds it was given since the
    // last change keeps its layout: containers that place their children more than once would
    // otherwise lay each level out again for every level above it.
    final boolean unchanged = layingOut && laidOutIn == layoutEpoch
        && this.x == x && this.y == y && this.width == width && this.height == height;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    laidOutIn = layoutEpoch;
    if (!unchanged) {
      layoutContent();
    }
    markDirty();
  }

  /** The layout count in which the component's content was last laid out. */
  private long laidOutIn = -1;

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

  /**
   * The size the component asks for when laid out: the one set with setNaturalSize, else what it
   * measures, measured once until a layout starts, a size rule, child or natural size changes or
   * anything is repainted (what it shows may have changed).
   */
  public LongSize getNaturalSize()
  {
    if (naturalSize != null) {
      return naturalSize;
    }
    if (measured == null || measuredIn != measureEpoch) {
      measured = measure();
      measuredIn = measureEpoch;
    }
    return measured;
  }

  /** Counts the layouts started, the changes that ask for one and the repaints: a measure is kept within one count. */
  private static long measureEpoch;
  private LongSize measured;
  private long measuredIn = -1;

  /**
   * The size the component needs for what it shows: as large as its largest visible child, which
   * it holds on top of each other; nothing without children. Components that arrange their
   * children otherwise, or draw something of their own, measure it.
   */
  protected LongSize measure()
  {
    long w = 0;
    long h = 0;
    for (final Component c : getChildComponents()) {
      if (c.isVisible()) {
        w = Math.max(w, c.measuredWidth());
        h = Math.max(h, c.measuredHeight());
      }
    }
    return new LongSize(w, h);
  }

  /**
   * The size a line of the text takes in the component's font, as the renderer sets it: half an
   * em a character, and an em high (its ascent of 0.8 em and descent of 0.2).
   */
  protected LongSize measureText(final String text)
  {
    final double em = getFontSize() * getTextScale();
    return new LongSize((long) Math.ceil((text != null ? text.length() : 0) * em / 2), (long) Math.ceil(em));
  }

  /** A square a line of text high: the size of a widget that shows only an icon, a box or a mark. */
  protected LongSize measureLineSquare()
  {
    final long side = measureText("").getHeight();
    return new LongSize(side, side);
  }

  /** The size of the theme's default font, which components set their text in. */
  protected float getFontSize()
  {
    final Theme t = getTheme();
    final FontStyle font = t != null ? t.getFonts().getDefault() : null;
    return font != null ? font.getSize() : 0;
  }

  /**
   * Sets the font the component's text is drawn in on the graphics: the style given, else the
   * theme's default font, which it measures its text in.
   */
  protected void applyFont(final GraphicsContext graphics, final FontStyle style)
  {
    final Theme t = getTheme();
    final FontStyle font = style != null ? style : t != null ? t.getFonts().getDefault() : null;
    if (font != null && getFontCache() != null) {
      graphics.setFont(getFontCache().resolve(font, this));
    }
  }

  /** The width the component takes where its natural width is available (a fixed width rule gives its own). */
  public long measuredWidth()
  {
    final long natural = getNaturalSize().getWidth();
    return widthRule != null && !fillWidth ? Math.max(0, widthRule.size(natural, natural)) : natural;
  }

  /** The height the component takes where its natural height is available. */
  public long measuredHeight()
  {
    final long natural = getNaturalSize().getHeight();
    long h = natural;
    if (preferredHeight != null) {
      h = preferredHeight.size(natural, natural);
    }
    if (heightRule != null && !fillHeight) {
      h = heightRule.size(h, h);
    }
    if (minimumHeight != null) {
      h = Math.max(h, minimumHeight.size(natural, natural));
    }
    return Math.max(0, h);
  }

  /** The size of the component's bounds (its width and height); a widget hosting content answers its content's. */
  protected LongSize getBoundsSize()
  {
    return new LongSize(width, height);
  }

  /** The smallest size the component takes: its minimum width and the minimum height its rule gives. */
  protected LongSize getMinimumSize()
  {
    final long natural = getNaturalSize().getHeight();
    return new LongSize(getMinimumWidth(), minimumHeight != null ? minimumHeight.size(0, natural) : 0);
  }

  /** The size the component asks its parent for: a copy of its natural size, which the caller may change. */
  protected LongSize getPreferredSize()
  {
    final LongSize natural = getNaturalSize();
    return new LongSize(natural.getWidth(), natural.getHeight());
  }

  public void setNaturalSize(LongSize size)
  {
    this.naturalSize = size;
  }

  public void setSize(LongSize size)
  {
    this.width = size.getWidth();
    this.height = size.getHeight();
    layoutContent();
    repaint();
  }

  // Size rules and placement inside the parent

  /** Takes the whole available width instead of its natural width. */
  public void setFillWidth(boolean fillWidth)
  {
    this.fillWidth = fillWidth;
    relayout();
  }

  public boolean isFillWidth()
  {
    return fillWidth;
  }

  /** Takes the whole available height instead of its natural height. */
  public void setFillHeight(boolean fillHeight)
  {
    this.fillHeight = fillHeight;
    relayout();
  }

  public boolean isFillHeight()
  {
    return fillHeight;
  }

  /** The rule that gives this component's width from the available and the natural width. */
  public void setWidth(SizePolicy rule)
  {
    this.widthRule = rule;
    relayout();
  }

  public void setHeight(SizePolicy rule)
  {
    this.heightRule = rule;
    relayout();
  }

  /** Replaces the natural height in layout, given the available and the natural height. */
  public void setPreferredHeight(SizePolicy rule)
  {
    this.preferredHeight = rule;
    relayout();
  }

  /** The height this component keeps at least. */
  public void setMinimumHeight(SizePolicy rule)
  {
    this.minimumHeight = rule;
    relayout();
  }

  /** Where the component sits in room larger than itself; overrides the alignments. */
  public void setAnchor(Anchor anchor)
  {
    this.anchor = anchor;
    relayout();
  }

  /**
   * Where the component sits in room larger than itself, by the side or corner it keeps to: sets
   * both alignments (left and top 0, centre 0.5, right and bottom 1).
   */
  public void setAnchor(com.drarovan.base.geom.Anchor anchor)
  {
    this.anchor = null;
    final String name = anchor.name();
    setAlignmentX(name.endsWith("LEFT") ? 0.0f : name.endsWith("RIGHT") ? 1.0f : 0.5f);
    setVerticalAlignment(name.startsWith("TOP") ? 0.0f : name.startsWith("BOTTOM") ? 1.0f : 0.5f);
  }

  /** Horizontal position in spare room, from 0 (left) to 1 (right). */
  public void setHorizontalAlignment(float alignment)
  {
    setAlignmentX(alignment);
    relayout();
  }

  /** Vertical position in spare room, from 0 (top) to 1 (bottom). */
  public void setVerticalAlignment(float alignment)
  {
    this.alignmentY = alignment;
    relayout();
  }

  public void setAlignmentY(float alignmentY)
  {
    setVerticalAlignment(alignmentY);
  }

  public float getAlignmentY()
  {
    return alignmentY;
  }

  /** The share of spare room that this component takes next to its siblings; none unless set. */
  public void setWeight(float weight)
  {
    this.weight = weight;
    relayout();
  }

  public float getWeight()
  {
    return weight;
  }

  /** The width this component takes in the given room, by its size rules. */
  public long layoutWidth(long available)
  {
    final long natural = getNaturalSize().getWidth();
    if (fills(false)) {
      return Math.max(0, available);
    }
    return Math.max(0, Math.min(available, widthRule != null ? widthRule.size(available, natural) : natural));
  }

  /** The height this component takes in the given room, by its size rules. */
  public long layoutHeight(long available)
  {
    long natural = getNaturalSize().getHeight();
    if (preferredHeight != null) {
      natural = preferredHeight.size(available, natural);
    }
    long h = fills(true) ? available
        : heightRule != null ? heightRule.size(available, natural) : Math.min(available, natural);
    if (minimumHeight != null) {
      h = Math.max(h, minimumHeight.size(available, natural));
    }
    return Math.max(0, Math.min(available, h));
  }

  /**
   * Whether the component takes the whole room it is given: it fills, or, as with its share of a
   * line's spare room, it is a box around one content component, with no rule of its own, whose
   * content fills.
   */
  private boolean fills(final boolean vertical)
  {
    return (vertical ? fillHeight : fillWidth) || (vertical ? heightRule : widthRule) == null && content != null
        && (children == null || children.isEmpty()) && content.fills(vertical);
  }

  float placement(boolean horizontal)
  {
    if (anchor == Anchor.CENTER) {
      return 0.5f;
    }
    if (anchor == Anchor.START || anchor == Anchor.LEFT) {
      return 0.0f;
    }
    if (anchor == Anchor.BOTTOM && !horizontal) {
      return 1.0f;
    }
    return horizontal ? getAlignmentX() : alignmentY;
  }

  /**
   * Places the children inside this component's bounds, each by its size rules and alignment, on
   * top of each other; containers that arrange their children otherwise override this.
   */
  protected void layoutContent()
  {
    for (final Component c : getChildComponents()) {
      placeChild(c, 0, 0, width, height);
    }
  }

  /** Places the child in the area (in this component's coordinates) by its size rules and alignment. */
  protected void placeChild(Component c, long areaX, long areaY, long areaWidth, long areaHeight)
  {
    final long w = c.layoutWidth(areaWidth);
    final long h = c.layoutHeight(areaHeight);
    c.setBounds(areaX + Math.round((areaWidth - w) * c.placement(true)),
        areaY + Math.round((areaHeight - h) * c.placement(false)), w, h);
  }

  /**
   * Lays the visible items out one after the other along a line (a row, or a column when
   * vertical) in the area, gap apart. Each takes its measured length along the line; room left
   * over goes to the items that fill along the line or have a weight, by weight, or else moves the
   * items by align (0 start, 1 end); items that do not fit are cut short at the area's end. Across
   * the line each item takes the size its rules give and sits by acrossAlign, or by its own
   * alignment when that is negative; with FILL_ACROSS each item takes the whole size across.
   */
  protected static void layoutInLine(final List<Component> items, final boolean vertical, final long gap,
      final float align, final float acrossAlign, final long x, final long y, final long width, final long height)
  {
    final List<Component> shown = new ArrayList<Component>();
    for (final Component c : items) {
      if (c != null && c.isVisible()) {
        shown.add(c);
      }
    }
    final long room = vertical ? height : width;
    final long[] lengths = new long[shown.size()];
    long used = gap * Math.max(0, shown.size() - 1);
    float weights = 0;
    for (int i = 0; i < lengths.length; i++) {
      final Component c = shown.get(i);
      lengths[i] = vertical ? c.measuredHeight() : c.measuredWidth();
      used += lengths[i];
      weights += c.spareShare(vertical);
    }
    // A line that overflows takes the room first from the items that take the spare room (a page
    // whose content asks for more than the window has), so the others keep their size.
    for (int i = 0; i < lengths.length && used > room && weights > 0; i++) {
      if (shown.get(i).spareShare(vertical) > 0) {
        final long cut = Math.min(lengths[i], used - room);
        lengths[i] -= cut;
        used -= cut;
      }
    }
    long start = 0;
    if (room > used && weights > 0) {
      final long spare = room - used;
      long given = 0;
      for (int i = 0; i < lengths.length; i++) {
        final long share = Math.round(spare * (shown.get(i).spareShare(vertical) / weights));
        lengths[i] += Math.min(share, spare - given);
        given += Math.min(share, spare - given);
      }
    } else if (room > used) {
      start = Math.round((room - used) * align);
    }
    long at = start;
    for (int i = 0; i < lengths.length; i++) {
      final Component c = shown.get(i);
      final long length = Math.max(0, Math.min(lengths[i], room - at));
      final float across = acrossAlign >= 0 ? acrossAlign : c.placement(vertical);
      if (acrossAlign == FILL_ACROSS) {
        c.setBounds(vertical ? x : x + Math.min(at, room), vertical ? y + Math.min(at, room) : y,
            vertical ? width : length, vertical ? length : height);
      } else if (vertical) {
        final long w = c.layoutWidth(width);
        c.setBounds(x + Math.round((width - w) * across), y + Math.min(at, room), w, length);
      } else {
        final long h = c.layoutHeight(height);
        c.setBounds(x + Math.min(at, room), y + Math.round((height - h) * across), length, h);
      }
      at += length + gap;
    }
  }

  /** Across a line laid out by layoutInLine, each item takes the whole size of the line. */
  protected static final float FILL_ACROSS = Float.POSITIVE_INFINITY;

  /** The natural size of visible items laid out along a line, gap apart (see layoutInLine). */
  protected static LongSize measureLine(final List<Component> items, final boolean vertical, final long gap)
  {
    long along = 0;
    long across = 0;
    int count = 0;
    for (final Component c : items) {
      if (c != null && c.isVisible()) {
        along += vertical ? c.measuredHeight() : c.measuredWidth();
        across = Math.max(across, vertical ? c.measuredWidth() : c.measuredHeight());
        count++;
      }
    }
    along += gap * Math.max(0, count - 1);
    return vertical ? new LongSize(across, along) : new LongSize(along, across);
  }

  /**
   * The share of a line's spare room the component takes: its weight, or one when it fills along
   * the line; a box around one content component with no rule of its own takes the content's share.
   */
  private float spareShare(final boolean vertical)
  {
    if (weight > 0) {
      return weight;
    }
    final SizePolicy rule = vertical ? heightRule : widthRule;
    if (vertical ? fillHeight : fillWidth) {
      return 1.0f;
    }
    if (rule != null) {
      return rule == SizePolicy.FILL || rule instanceof FillSize ? 1.0f : 0.0f;
    }
    return content != null && (children == null || children.isEmpty()) ? content.spareShare(vertical) : 0.0f;
  }

  /** Whether the tree below this root is to be laid out again before it is painted or hit. */
  private boolean layoutNeeded;

  /**
   * A size rule, a child or the natural size changed: the parent lays its content out again, and
   * the root of the tree is laid out again before its next frame.
   */
  private void relayout()
  {
    measureEpoch++;
    layoutEpoch++;
    Component root = this;
    while (root.parent != null) {
      root = root.parent;
    }
    root.layoutNeeded = true;
    if (parent != null && parent.content == this) {
      parent.layoutContent();
    }
    repaint();
  }

  /** Lays this root's tree out again if a change asked for it since its last layout. */
  public void validateTreeLayout()
  {
    if (layoutNeeded) {
      layoutNeeded = false;
      measureEpoch++;
      layoutEpoch++;
      layingOut = true;
      try {
        layoutContent();
      } finally {
        layingOut = false;
      }
    }
  }

  /** Counts the tree layouts started and the changes that ask for one (see setBounds). */
  private static long layoutEpoch;
  /** Whether a tree is being laid out by validateTreeLayout. */
  private static boolean layingOut;

  /** Lays the component out again in its parent (its size rules or content changed). */
  protected void invalidateLayout()
  {
    relayout();
  }

  public void requestLayout()
  {
    relayout();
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

  public double getScale()
  {
    return scale;
  }

  public void setScale(float scale)
  {
    this.scale = scale;
    repaint();
  }

  /** The scale the component's bitmaps are rendered at: its scale between model units and pixels. */
  public double getRenderScale()
  {
    return getScale();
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

  /** A length in pixels at scale 1, scaled to this component's scale. */
  protected long scaled(long pixels)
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

  /** The alignment given as an anchor: the same as setAnchor. */
  public void setAlignment(com.drarovan.base.geom.Anchor anchor)
  {
    setAnchor(anchor);
  }

  public void setAlignment(Anchor anchor)
  {
    setAnchor(anchor);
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

  public void setTooltip(String tooltip)
  {
    this.tooltip = tooltip;
  }

  public String getTooltip()
  {
    return tooltip;
  }

  /** The colour painted under the component, or null for none. */
  public void setBackgroundColor(Color2 color)
  {
    this.backgroundColor = color;
    repaint();
  }

  /** The colour held by an observable colour value, e.g. a theme colour. */
  public void setBackgroundColor(ColorValue color)
  {
    Object value = color != null ? color.getValue() : null;
    if (value instanceof Color3) {
      setBackground((Color3) value);
    } else {
      setBackgroundColor((Color2) value);
    }
  }

  /** A colour given as a colour spec, which is an observable colour value. */
  public void setBackgroundColor(ColorSpec color)
  {
    setBackgroundColor((ColorValue) color);
  }

  public void setBackground(Color2 color)
  {
    setBackgroundColor(color);
  }

  /** A colour given directly by its red, green and blue parts (a notification's own colour). */
  public void setBackground(Color3 color)
  {
    this.backgroundColor = color;
    repaint();
  }

  /** The colour held by an observable colour value, e.g. a theme colour. */
  public void setBackground(ColorValue color)
  {
    setBackgroundColor(color);
  }

  /** The colour the component is filled with, as an observable colour value (its background). */
  public void setColor(ColorValue color)
  {
    setBackgroundColor(color);
  }

  /** A colour given as a colour spec, which is an observable colour value. */
  public void setBackground(ColorSpec color)
  {
    setBackgroundColor(color);
  }

  /** The background colour of the style (a panel style's background). */
  public void setBackground(Style style)
  {
    setBackground(style.getBackground());
  }

  /** The theme background the component is painted on, when it has one. */
  private Background paintedBackground;

  public void setBackground(Background background)
  {
    paintedBackground = background;
    repaint();
  }

  /** The background set with setBackground; a component with none shows through (NoBackground). */
  public Background getPaintedBackground()
  {
    return paintedBackground != null ? paintedBackground : NoBackground.get();
  }

  /** The colour set as the component's background (a colour or a theme colour), or null. */
  public Object getBackgroundFill()
  {
    return backgroundColor;
  }

  /** Paints the component in its own coordinates: its background colour, then its content. */
  protected void paint(GraphicsContext graphics)
  {
    if (backgroundColor != null) {
      graphics.setColor(new ColorSource(backgroundColor).colorFor(this));
      graphics.fillRect(0, 0, width, height);
    }
    paintContent(graphics);
  }

  /** Paints the visible children, each moved to its place and clipped to its bounds, in painting order. */
  protected void paintContent(GraphicsContext graphics)
  {
    for (final Component c : getChildComponents()) {
      if (c.isVisible()) {
        paintChild(graphics, c);
      }
    }
  }

  /** Paints the child in its own coordinates, clipped to its bounds; it is no longer dirty then. */
  private void paintChild(GraphicsContext graphics, Component c)
  {
    graphics.save();
    try {
      graphics.translate(c.x, c.y);
      graphics.clipToRectangle(new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, c.width, c.height));
      if (c.opacity < 1.0) {
        graphics.setOpacity(c.opacity);
      }
      c.paintFrame(graphics);
    } finally {
      graphics.restore();
    }
  }

  /**
   * Paints the component as a frame reaches it: it is no longer dirty then. The interaction in
   * progress that took a key draws over it.
   */
  void paintFrame(GraphicsContext graphics)
  {
    dirty = false;
    paint(graphics);
    final DisplayHost displayHost = getDisplayHost();
    if (displayHost != null) {
      displayHost.getPointerState().paintKeyed(this, graphics);
    }
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    if (this.visible != visible) {
      this.visible = visible;
      relayout();
    }
    if (visibleProperty != null) {
      visibleProperty.setBoolValue(visible);
    }
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    if (enabledProperty != null) {
      enabledProperty.setBoolValue(enabled);
    }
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

  /** The component that has the keyboard focus, or null. */
  public static Component getFocusOwner()
  {
    return focused;
  }

  /**
   * Takes a key pressed or released while this component, or one inside it that did not take the
   * key, has the focus; whether it took the key. The base component takes none.
   */
  protected boolean handleKey(InputEvent event)
  {
    return false;
  }

  public Component getNextFocus()
  {
    return nextFocus;
  }

  public void setNextFocus(Component nextFocus)
  {
    this.nextFocus = nextFocus;
  }

  /** Shows the component again: it is repainted. */
  @Override
  void refresh()
  {
    repaint();
  }

  /** Marks this component and its ancestors as needing a repaint. */
  public void repaint()
  {
    measureEpoch++;
    markDirty();
  }

  /** Marks this component and its ancestors as to be painted again (a move or resize changes no measure). */
  private void markDirty()
  {
    for (Component c = this; c != null; c = c.parent) {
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

  /** Offers the action in this component's menus and key map, run by the handler. */
  public void bindAction(ActionDef action, Runnable handler)
  {
    addBinding(ItemBinding.create(action, handler));
  }

  // Value bindings

  /**
   * Keeps target equal to source: target takes the source's value now and at each change of the
   * source, and when both can be set, a change of target is written back to the source.
   */
  public static void bind(final Object targetValue, final Listenable source)
  {
    final Listenable target = (Listenable) targetValue;
    final boolean[] copying = new boolean[1];
    copyValue(source, target, copying);
    if (source.isObservable()) {
      source.addListener(event -> copyValue(source, target, copying));
    }
    if (source.isSettable() && target.isObservable()) {
      target.addListener(event -> copyValue(target, source, copying));
    }
  }

  private static void copyValue(final Listenable from, final Listenable to, final boolean[] copying)
  {
    if (copying[0]) {
      return;
    }
    final Object value = from.getValue();
    if (Objects.equals(value, to.getValue())) {
      return;
    }
    copying[0] = true;
    try {
      to.setValue(value);
    } finally {
      copying[0] = false;
    }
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
    ActiveInteraction.setActiveInteraction(interaction);
  }

  public void deactivateInteraction(AbstractDragInteraction interaction)
  {
    if (currentInteraction == interaction) {
      currentInteraction = null;
    }
    if (ActiveInteraction.getActiveInteraction() == interaction) {
      ActiveInteraction.setActiveInteraction(null);
    }
    interactions.remove(interaction);
  }

  public boolean hasActiveInteraction()
  {
    return currentInteraction != null;
  }

  /**
   * The interaction a press of the button at (x, y) starts, or null when the press starts none;
   * components that react to clicks give theirs, here or as the widgets do, in createInteraction.
   */
  protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    final AbstractDragInteraction own = createInteraction(button, x, y, modifiers, clickCount);
    if (own != null || button != MouseButton.SELECTION) {
      return own;
    }
    // A drag gesture registered on the component (such as a drag of its item) starts with a press of the selection button.
    for (final AbstractDragInteraction registered : interactions) {
      if (registered.acceptsDrag()) {
        return registered;
      }
    }
    return null;
  }

  /** The widgets' name of createHitTarget: the interaction a press starts; none at this level. */
  protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    return null;
  }

  /**
   * Starts dragging the given data out of this component: the gesture runs the drag until it ends,
   * and the display's input drags the data over the drop locations under the pointer.
   */
  public void beginDrag(AbstractDragInteraction gesture, ClipboardBuilder data, DragEvent event)
  {
    dragData = data;
    activateInteraction(gesture);
    getDisplayHost().getPointerState().beginDataDrag(gesture, data);
  }

  /** The data of the drag that this component started last, or null. */
  public ClipboardBuilder getDragData()
  {
    return currentInteraction != null ? dragData : null;
  }

  // Bindable state

  /** Whether the pointer is over the component, as a value that others can follow. */
  public Listenable getHoverSource()
  {
    return hoverProperty();
  }

  /** The component's hover, set by what stands for it elsewhere (such as a label naming it). */
  public BooleanSetting2 getHoverTarget()
  {
    return hoverProperty();
  }

  private BooleanSetting2 hoverProperty()
  {
    if (hoverProperty == null) {
      hoverProperty = new BooleanSetting2(false);
      hoverProperty.addListener(event -> repaint());
    }
    return hoverProperty;
  }

  /** Whether the component can be used, as a value that can be bound; kept equal to isEnabled(). */
  public BooleanSetting2 enabledProperty()
  {
    if (enabledProperty == null) {
      enabledProperty = new BooleanSetting2(enabled);
      enabledProperty.addListener(event -> {
        enabled = enabledProperty.getBoolValue();
        repaint();
      });
    }
    return enabledProperty;
  }

  /** Whether the component is shown, as a value that can be bound; kept equal to isVisible(). */
  public BooleanSetting2 visibleProperty()
  {
    if (visibleProperty == null) {
      visibleProperty = new BooleanSetting2(visible);
      visibleProperty.addListener(event -> setVisible(visibleProperty.getBoolValue()));
    }
    return visibleProperty;
  }

  public BooleanSetting2 visibility()
  {
    return visibleProperty();
  }

  public BooleanSetting2 visible()
  {
    return visibleProperty();
  }

  protected void setSelected(boolean selected)
  {
    if (this.selected != selected) {
      this.selected = selected;
      if (parent != null) {
        if (selected) {
          parent.selectedChildren.add(this);
        } else {
          parent.selectedChildren.remove(this);
        }
      }
      repaint();
    }
  }

  /** Opacity of the component when painted, from 0 (invisible) to 1. */
  protected void setOpacity(double opacity)
  {
    this.opacity = Math.max(0.0, Math.min(1.0, opacity));
    repaint();
  }

  public void setAlpha(float alpha)
  {
    setOpacity(alpha);
  }

  /** Shown on a display: attached to a display host. */
  public boolean isReady()
  {
    return isAttached();
  }

  /** Takes the component out of its parent. */
  public void remove()
  {
    final Component p = parent;
    if (p != null && p.content == this) {
      p.setContent(null);
    } else if (p != null) {
      setParent(null);
      p.repaint();
    }
  }

  /** Repaints the component; the area (in its coordinates) is covered by repainting it whole. */
  protected void repaint(LongRectangle area)
  {
    repaint();
  }

  /** Connects the component to a target: the source's changes repaint it until disconnect(target). */
  public void connect(com.drarovan.ramona.core.ConnectionTarget target, MeterSource source)
  {
    disconnect(target);
    final EventListener listener = event -> repaint();
    source.addListener(listener);
    if (connections == null) {
      connections = new java.util.HashMap<com.drarovan.ramona.core.ConnectionTarget, Object[]>();
    }
    connections.put(target, new Object[] {source, listener});
    repaint();
  }

  public void disconnect(com.drarovan.ramona.core.ConnectionTarget target)
  {
    final Object[] c = connections != null ? connections.remove(target) : null;
    if (c != null) {
      ((MeterSource) c[0]).removeListener((EventListener) c[1]);
    }
  }

  // More size rules

  public void setPosition(long x, long y)
  {
    setBounds(x, y, width, height);
  }

  /** Moves the component to the point in its parent, keeping its size. */
  public void setBounds(long x, long y)
  {
    setPosition(x, y);
  }

  /** Position in spare room along the orientation, from 0 (start) to 1 (end). */
  public void setAlignment(float alignment, com.drarovan.base.geom.Orientation orientation)
  {
    if (orientation == com.drarovan.base.geom.Orientation.HORIZONTAL) {
      setHorizontalAlignment(alignment);
    } else {
      setVerticalAlignment(alignment);
    }
  }

  /** Takes the spare room along the width of its parent. */
  public void setExpand(boolean expand)
  {
    setFillWidth(expand);
  }

  public void setStretch(boolean stretch)
  {
    setFillWidth(stretch);
  }

  /** Takes the whole room of its parent. */
  public void setFillParent(boolean fill)
  {
    setFillWidth(fill);
    setFillHeight(fill);
  }

  public void setAlignY(float alignment)
  {
    setVerticalAlignment(alignment);
  }

  public void setWidthPolicy(WidthPolicy policy)
  {
    setFillWidth(policy == WidthPolicy.EXPAND);
  }

  /** The rule for this component's width, e.g. a range or a fixed size. */
  public void setConstraint(SizePolicy rule)
  {
    setWidth(rule);
  }

  public void setConstraint(final FixedWidth width)
  {
    setWidth((available, natural) -> width.getWidth());
  }

  /** How the component is resized when its edge is dragged (the grid its widths snap to). */
  private GridResizeHandler resizeHandler;

  public void setResizeHandler(GridResizeHandler handler)
  {
    resizeHandler = handler;
  }

  public void setLayoutHint(SizeHint hint)
  {
    setWidth(hint);
  }

  /** The container hint that is not a size (border, shape, alignment); the container reads it. */
  private LayoutHint layoutHint;

  public void setLayoutHint(LayoutHint hint)
  {
    layoutHint = hint;
    repaint();
  }

  public LayoutHint getLayoutHint()
  {
    return layoutHint;
  }

  /** How wide the component is: its width rule (a hint, a fixed size, a preset). */
  public void setSizing(SizePolicy sizing)
  {
    setWidth(sizing);
  }

  /** Sizes the component by the rule in both directions. */
  public void setSizePolicy(SizePolicy rule)
  {
    setWidth(rule);
    setHeight(rule);
  }

  public long getMinimumWidth()
  {
    return widthRule != null ? widthRule.size(0, getNaturalSize().getWidth()) : 0;
  }

  protected long getPreferredWidth()
  {
    return getNaturalSize().getWidth();
  }

  // Extent along an orientation, used by position spans

  public long minimumAlong(com.drarovan.base.geom.Orientation orientation)
  {
    return 0;
  }

  public long maximumAlong(com.drarovan.base.geom.Orientation orientation)
  {
    return orientation == com.drarovan.base.geom.Orientation.HORIZONTAL ? width : height;
  }

  /** Start in the parent's coordinates along the orientation. */
  public long startAlong(com.drarovan.base.geom.Orientation orientation)
  {
    return orientation == com.drarovan.base.geom.Orientation.HORIZONTAL ? x : y;
  }

  public long endAlong(com.drarovan.base.geom.Orientation orientation)
  {
    return startAlong(orientation) + maximumAlong(orientation);
  }

  /** A length in model units at scale 1, in this component's pixels (its scale and its parents'). */
  public long convertCoordinate(long value)
  {
    long v = value;
    for (Component c = this; c != null; c = c.parent) {
      v = c.toPixels(v);
    }
    return v;
  }

  // Hit tests, in this component's coordinates

  /** True when the point lies inside the component and the component takes part in hit tests. */
  public boolean isHitAt(double px, double py, InputModifiers modifiers)
  {
    return isInteractive() && px >= 0 && py >= 0 && px < width && py < height;
  }

  public boolean isHitFor(double px, double py, MouseButton button, int clickCount, InputModifiers modifiers)
  {
    return isHitAt(px, py, modifiers);
  }

  /** The component whose selection area holds the point: this one when hit, else null. */
  public Component hitSelectionArea(double px, double py, InputModifiers modifiers)
  {
    return isHitAt(px, py, modifiers) ? this : null;
  }

  /** The direct child hit at the point, or null: of the children there, the one painted last (on top). */
  public Component findHitChild(double px, double py, InputModifiers modifiers)
  {
    if (!isHitAt(px, py, modifiers)) {
      return null;
    }
    final List<Component> all = getChildComponents();
    for (int i = all.size() - 1; i >= 0; i--) {
      final Component c = all.get(i);
      if (c.isHitAt(px - c.x, py - c.y, modifiers)) {
        return c;
      }
    }
    return null;
  }

  /** The components of the type anywhere below this one. */
  public java.util.List findChildren(Class type)
  {
    return findChildren(type, true);
  }

  public java.util.List findChildren(Class type, boolean deep)
  {
    final java.util.List found = new java.util.ArrayList();
    for (final Component c : getChildComponents()) {
      if (type.isInstance(c)) {
        found.add(c);
      }
      if (deep) {
        found.addAll(c.findChildren(type, true));
      }
    }
    return found;
  }

  /** The deepest component hit at the point, walking down the children, or null. */
  public Component findHitLeaf(double px, double py, InputModifiers modifiers)
  {
    if (!isHitAt(px, py, modifiers)) {
      return null;
    }
    Component leaf = this;
    double lx = px, ly = py;
    for (Component c = leaf.findHitChild(lx, ly, modifiers); c != null; c = leaf.findHitChild(lx, ly, modifiers)) {
      lx -= c.x;
      ly -= c.y;
      leaf = c;
    }
    return leaf;
  }

  // The component level of the object's type

  /** This object at the component level of its type. */
  public Component asComponent()
  {
    return this;
  }

  public Component getComponent()
  {
    return this;
  }

  /** The type that describes this object at the component level. */
  public PeerInput getPeerInput()
  {
    return PeerInput.INSTANCE;
  }

  public PeerInput asPeerInput()
  {
    return getPeerInput();
  }

  public PeerInput getPeerInputType()
  {
    return getPeerInput();
  }

  public PeerInput componentType()
  {
    return getPeerInput();
  }

  /** Checks the invariants of the component; a broken one fails with InvariantFailedException. */
  public void validate() throws InvariantFailedException
  {
    checkInvariants();
  }

  /** True when the component's invariants hold, so that asserts can check them in one call. */
  public boolean isValid()
  {
    try
    {
      validate();
      return true;
    }
    catch (final InvariantFailedException e)
    {
      return false;
    }
  }

  /** The content hangs below this component. */
  public void checkInvariants() throws InvariantFailedException
  {
    for (final Component child : getChildComponents()) {
      assert Assertions3.check(child.parent == this);
    }
  }

  /** True when the component is this one or lies inside it. */
  public boolean contains(final Component component)
  {
    return component == this || (component != null && component.isDescendantOf(this));
  }

  /** Whether a right click opens a context menu; components that add entries say so. */
  protected boolean hasContextMenu()
  {
    return false;
  }

  /** Adds the component's entries to a context menu; the base component has none. */
  protected void buildContextMenu(final ContentBuilder content, final InputModifiers modifiers)
  {
  }

  /** Adds the entries for a context menu opened at the point (in this component's coordinates). */
  protected void buildContextMenu(final ContentBuilder content, final double x, final double y, final InputModifiers modifiers)
  {
    buildContextMenu(content, modifiers);
  }

  /** Whether the component is still in use: shown in a display host. */
  public boolean isInUse()
  {
    return isAttached();
  }

  /** Asks for a repaint of this component at the next paint pass. */
  public void scheduleRepaint()
  {
    repaint();
  }

  /** Takes the alignment of the layout defaults. */
  public void setAlignment(LayoutDefaults layout)
  {
    setAlignment(layout.getAlignment());
  }

  private Object style;

  /** Sets the style the component is painted in (a colour, a named style or a style set) and repaints. */
  public void setStyle(Object style)
  {
    this.style = style;
    repaint();
  }

  /** The style set with setStyle, or null. */
  public Object getAssignedStyle()
  {
    return style;
  }

  // The head, body and tail slots of a widget that the widget registry fills from its value.

  private StripLayout headSlot;
  private StripLayout bodySlot;
  private StripLayout tailSlot;

  public Component getHeadSlot()
  {
    if (headSlot == null)
      headSlot = StripLayout.horizontal(0);
    return headSlot;
  }

  public Component getBodySlot()
  {
    if (bodySlot == null)
      bodySlot = StripLayout.horizontal(0);
    return bodySlot;
  }

  public Component getTailSlot()
  {
    if (tailSlot == null)
      tailSlot = StripLayout.horizontal(0);
    return tailSlot;
  }

  /** The first thing put in the slot, or null while the slot is empty. */
  public Object getSlotContent(Component slot)
  {
    if (slot instanceof StripLayout)
    {
      for (final Component item : ((StripLayout) slot).getItems())
        if (item != null)
          return item;
    }
    return null;
  }

  /** This object as a component; subclasses narrow the type. */
  public Component cloneComponent()
  {
    return this;
  }

  /** Offers the bound action in this component's menus and key map (= addBinding). */
  public void bind(ItemBinding binding)
  {
    addBinding(binding);
  }

  /** The object an object view shows for this component: its mapped model object, else the component itself. */
  public Object getViewObject()
  {
    return mappingTarget != null ? mappingTarget : this;
  }

  // Tool events: a pointer tool hands its events to the component under the pointer.

  /** Whether a pointer tool's events reach this component: it shows, is enabled and takes input. */
  public boolean acceptsToolEvents()
  {
    return isInteractive();
  }

  /** Takes a pointer tool's event meant for this component. */
  public void dispatchAcceptedToolEvent(AcceptedToolEvent event)
  {
    onToolEvent(event);
  }

  /**
   * Takes a pointer tool's event for a component that does not take tool events: it goes on to
   * the nearest enclosing component that does.
   */
  public void dispatchRejectedToolEvent(RejectedToolEvent event)
  {
    for (Component c = parent; c != null; c = c.parent) {
      if (c.acceptsToolEvents()) {
        c.onToolEvent(event);
        return;
      }
    }
  }

  /** Reacts to a tool event that reached this component; components that work with tools do. */
  protected void onToolEvent(ToolEvent event)
  {
  }

  /** The window the component is shown in: the nearest of it and its parents that is one, or null. */
  public ComponentWindow getWindow()
  {
    for (Component c = this; c != null; c = c.getParent()) {
      if (c instanceof ComponentWindow) {
        return (ComponentWindow) c;
      }
    }
    return null;
  }

  /** The component of the type under the point x, y of this component (its deepest hit or nearest such ancestor), or null. */
  public Component findAt(double x, double y, Class type)
  {
    return (Component) HitTester.find(this, x, y, type);
  }

  /**
   * The components of the type whose bounds meet rect (in this component's coordinates): this one
   * itself when includeSelf, and those below it (see findChildren(Class, boolean)).
   */
  public java.util.List findChildren(LongRectangle rect, Class type, boolean includeSelf, boolean deep)
  {
    final java.util.List found = new java.util.ArrayList();
    if (includeSelf && type.isInstance(this) && rect.intersects(0L, 0L, getWidth(), getHeight())) {
      found.add(this);
    }
    for (final Object child : findChildren(type, deep)) {
      final Component c = (Component) child;
      final com.drarovan.base.geom.DoubleRectangle bounds = HitTester.convertRect(c,
        new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, c.getWidth(), c.getHeight()), this);
      if (bounds.intersects(rect)) {
        found.add(c);
      }
    }
    return found;
  }

  /** The editors' name for findChildren(LongRectangle, Class, boolean, boolean). */
  public java.util.List findAll(LongRectangle rect, Class type, boolean includeSelf, boolean deep)
  {
    return findChildren(rect, type, includeSelf, deep);
  }

  /** Hangs this component below the owner it is painted in (see AbstractWidgetBase2's cells). */
  public void attachTo(Paintable owner)
  {
    if (owner instanceof Component) {
      setParent((Component) owner);
    }
  }

  /**
   * True when the point (x, y), in this component's coordinates, lies on the component, which is
   * this one or lies inside it.
   */
  public boolean contains(final Component component, final double px, final double py)
  {
    if (component == null || !contains(component)) {
      return false;
    }
    double ox = 0.0;
    double oy = 0.0;
    for (Component c = component; c != this; c = c.getParent()) {
      final LongRectangle b = c.getBounds();
      ox += b.getX();
      oy += b.getY();
    }
    final LongRectangle bounds = component.getBounds();
    return px >= ox && py >= oy && px < ox + bounds.getWidth() && py < oy + bounds.getHeight();
  }

  /**
   * The response to a press of the button at (x, y): the interaction the press starts, or null
   * when it starts none. A component that has a context menu answers a press of the context menu
   * button with the menu it builds for the point (buildContextMenu), opened where the button is
   * released; a menu left empty starts nothing, and the press goes on to the component's parents.
   */
  protected InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount)
  {
    if (button == MouseButton.MENU && hasContextMenu()) {
      final ContentBuilder menu = ContentBuilder.create(this);
      buildContextMenu(menu, x, y, modifiers);
      return menu.getEntries().isEmpty() ? null : ClickInteraction.running(this, () -> MenuPopup.show(this, menu, x, y));
    }
    return createHitTarget(button, x, y, modifiers, clickCount);
  }

  /** Adds the action to a context menu: an item of its name that does it (with no event); none for no action. */
  protected static void addMenuAction(final ContentBuilder menu, final NamedConsumer action)
  {
    if (action != null) {
      menu.addItem(action.getName(), (Runnable) () -> action.accept(null));
    }
  }

  /** Takes the fraction of the available width (1 for all of it). */
  public void setWidth(final float fraction)
  {
    setWidth((available, preferred) -> (long) (available * fraction));
  }
}
