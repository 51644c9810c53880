package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Scrollable pane that holds one content component, and the base of the timeline widgets: it
 * tracks whether it has been initialised and disposed, and hands itself out under its editor
 * views.
 */
public class AbstractTimelineBase extends com.drarovan.ramona.core.DataObject implements DocumentViewWidget, com.drarovan.flt.widget.core.timeline.HostInfo
{
  private boolean opaque = true;
  private boolean initialized;
  private boolean active = true;
  public boolean locked;
  private Group parentGroup;
  private Group childGroup;
  private Group ownerGroup;
  /** The scroll window: its position and length within content of size end, and its centre. */
  protected long position;
  protected long length;
  protected long end;
  protected long start;
  private boolean hasRoom;
  private boolean canStepBack;
  private boolean canStepForward;
  private final List<EventListener> activeListeners = new ArrayList<EventListener>();
  private final List<EventListener> visibleListeners = new ArrayList<EventListener>();
  private final List<EventListener> lockedListeners = new ArrayList<EventListener>();
  private final List<EventListener> positionListeners = new ArrayList<EventListener>();

  protected AbstractTimelineBase()
  {
  }

  /** True while the widget is sending change notifications (as BaseNode3's). */
  public boolean isUpdating()
  {
    return isNotifying();
  }

  public static AbstractTimelineBase create()
  {
    AbstractTimelineBase pane = new AbstractTimelineBase();
    pane.initialize();
    return pane;
  }

  public static AbstractTimelineBase newDefault()
  {
    return create();
  }

  protected boolean isOpaque()
  {
    return opaque;
  }

  public void setOpaque(boolean opaque)
  {
    this.opaque = opaque;
    repaint();
  }

  public boolean isActive()
  {
    return active;
  }

  public void setActive(boolean active)
  {
    if (this.active != active) {
      this.active = active;
      if (active) {
        onActivate();
      } else {
        onDeactivate();
      }
      fire(activeListeners, active);
    }
  }

  /** Called when the base becomes active; subclasses attach what they show here (by default onEnable). */
  protected void onActivate()
  {
    onEnable();
  }

  /** Called when the base stops being active; subclasses detach here (by default onDisable). */
  protected void onDeactivate()
  {
    onDisable();
  }

  /** The other name subclasses give the activation hook: runs when the base becomes active. */
  public void onEnable()
  {
  }

  /** Runs when the base stops being active. */
  public void onDisable()
  {
  }

  public boolean isLocked()
  {
    return locked;
  }

  public void setLocked(boolean locked)
  {
    if (this.locked != locked) {
      this.locked = locked;
      fire(lockedListeners, locked);
    }
  }

  @Override
  public void setVisible(boolean visible)
  {
    boolean changed = visible != isVisible();
    super.setVisible(visible);
    if (changed) {
      fire(visibleListeners, visible);
    }
  }

  public void bindActive(EventListener listener)
  {
    activeListeners.add(listener);
  }

  public void unbindActive(EventListener listener)
  {
    activeListeners.remove(listener);
  }

  public void bindVisible(EventListener listener)
  {
    visibleListeners.add(listener);
  }

  public void unbindVisible(EventListener listener)
  {
    visibleListeners.remove(listener);
  }

  public void bindLocked(EventListener listener)
  {
    lockedListeners.add(listener);
  }

  public void unbindLocked(EventListener listener)
  {
    lockedListeners.remove(listener);
  }

  /** The clip header's names for the locked state's setter and listeners. */
  public void setLockedSecondary(boolean locked)
  {
    setLocked(locked);
  }

  public void addLockedListener(EventListener listener)
  {
    bindLocked(listener);
  }

  public void removeLockedListener(EventListener listener)
  {
    unbindLocked(listener);
  }

  private static void fire(List<EventListener> listeners, boolean value)
  {
    for (EventListener l : new ArrayList<EventListener>(listeners)) {
      l.eventOccurred(Boolean.valueOf(value));
    }
  }

  /** The group that holds this widget's content (property 7598). */
  public Group getParentGroup()
  {
    return parentGroup;
  }

  public void setParentGroup(Group group)
  {
    this.parentGroup = group;
  }

  /** The group of the widget's children (property 7605). */
  public Group getChildGroup()
  {
    return childGroup;
  }

  public void setChildGroup(Group group)
  {
    this.childGroup = group;
  }

  /** The group that owns the widget (property 7661). */
  public Group getOwnerGroup()
  {
    return ownerGroup;
  }

  public void setOwnerGroup(Group group)
  {
    this.ownerGroup = group;
  }

  /** The group that contains the widget: property 7661, the group setOwnerGroup sets. */
  public Group getContainerGroup()
  {
    return ownerGroup;
  }

  /** Whether the caller runs on the user interface thread, where widgets are used. */
  protected boolean isOnUiThread()
  {
    return AppContext.current().isUiThread();
  }

  protected void initialize()
  {
    assert Assertions3.check(!isDisposed());
    initialized = true;
    onInit();
  }

  /** A new widget's defaults are set (a preference page's first step): it is initialised. */
  @Override
  protected void initDefaults()
  {
    if (!initialized) {
      initialize();
    }
  }

  /** Finishes setting up the window after initialize(): works out the step flags. */
  protected void setup()
  {
    updateScrollFlags();
  }

  /** The window lies within its content. */
  public boolean isValid()
  {
    return position >= 0 && length >= 0 && end >= 0;
  }

  /** Sets the whole window at once, without calling the change hooks. */
  protected void setState(long position, long length, long end)
  {
    this.position = position;
    this.length = length;
    this.end = end;
    updateScrollFlags();
  }

  /** The position of the window, in timeline units. */
  public double getPosition()
  {
    return position;
  }

  public void setPosition(long position)
  {
    if (position != this.position) {
      this.position = position;
      updateScrollFlags();
      repaint();
      for (EventListener l : new ArrayList<EventListener>(positionListeners)) {
        l.eventOccurred(Long.valueOf(position));
      }
    }
  }

  /** Listens to the window's position; told the new position on each change. */
  protected void addListener(EventListener listener)
  {
    positionListeners.add(listener);
  }

  protected void removeListener(EventListener listener)
  {
    positionListeners.remove(listener);
  }

  public long getLength()
  {
    return length;
  }

  public void setLength(long length)
  {
    if (length != this.length) {
      this.length = length;
      updateScrollFlags();
      onLengthChanged(length);
    }
  }

  protected void onLengthChanged(long length)
  {
    repaint();
  }

  public long getEnd()
  {
    return end;
  }

  public void setEnd(long end)
  {
    this.end = end;
    updateScrollFlags();
  }

  public long getStart()
  {
    return start;
  }

  /** Moves the centre of the window. */
  public void setCenter(long start)
  {
    if (start != this.start) {
      this.start = start;
      onStartChanged(start);
    }
  }

  protected void onStartChanged(long start)
  {
    repaint();
  }

  /** Called when the length or the content size changed, once both are set. */
  protected void notifyBoundsChanged(long length, long end)
  {
    repaint();
  }

  private void updateScrollFlags()
  {
    setHasRoom(length < end);
    setCanStepBack(position > 0);
    setCanStepForward(position + length < end);
  }

  public boolean hasRoom()
  {
    return hasRoom;
  }

  public void setHasRoom(boolean hasRoom)
  {
    this.hasRoom = hasRoom;
  }

  public boolean canStepBack()
  {
    return canStepBack;
  }

  public void setCanStepBack(boolean canStepBack)
  {
    this.canStepBack = canStepBack;
  }

  public boolean canStepForward()
  {
    return canStepForward;
  }

  public void setCanStepForward(boolean canStepForward)
  {
    this.canStepForward = canStepForward;
  }

  /** The content is larger than the window, so the window can move. */
  public boolean canScroll()
  {
    return hasRoom;
  }

  /** Moves the window back to the start of the content. */
  protected void reset()
  {
    setPosition(0);
  }

  /** Initialised and not yet disposed. */
  public boolean isReady()
  {
    return initialized && !isDisposed();
  }

  /** Called once the base is initialised; subclasses bind what they need here. */
  protected void onInit()
  {
  }

  /** Called when the base is disposed, before its content is dropped. */
  public void onDispose()
  {
  }

  /** Drops the state computed from the model (such as an expression context) so it is rebuilt. */
  protected void clearContext()
  {
  }

  public void validateInvariants() throws InvariantFailedException
  {
    checkInvariants();
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  /** Sets the view up: the widget is initialized before its subclass adds its parts. */
  protected void initView()
  {
    initialize();
  }

  /** Shows the part as the widget's content. */
  protected void addPaintable(Paintable part)
  {
    setContent(part);
  }

  /** Whether the widget's type has registered it, which happens when it is initialized. */
  public boolean isRegistered()
  {
    return isInitialized();
  }

  /** Sets the widget up (the widgets' name of initialize()). */
  protected void initWidget()
  {
    initialize();
  }

  /** Sets the widget up (the panels' name of initialize(), D17). */
  protected void init()
  {
    initialize();
  }

  private TimelineContext timelineContext;

  /** The timeline the widget shows. */
  public TimelineContext getTimelineContext()
  {
    return timelineContext;
  }

  protected void setTimelineContext(TimelineContext timelineContext)
  {
    this.timelineContext = timelineContext;
    repaint();
  }

  /** Tells onAttached the display host the widget got. */
  @Override
  protected void onAttach()
  {
    super.onAttach();
    onAttached(getDisplayHost());
    onAttached();
  }

  /** Tells onDetached that the widget lost its display host. */
  @Override
  protected void onDetach()
  {
    onDetached();
    super.onDetach();
  }

  /** Called when the widget is attached to a display host. */
  protected void onAttached(DisplayHost host)
  {
  }

  /** Called when the widget loses its display host. */
  protected void onDetached()
  {
  }

  /** The smallest size the widget can be laid out at: its natural size. */
  public com.drarovan.base.geom.LongSize computeMinimumSize()
  {
    return getNaturalSize();
  }

  /** The size the widget asks for: its natural size. */
  public com.drarovan.base.geom.LongSize computePreferredSize()
  {
    return getNaturalSize();
  }

  /** Device-independent pixels at the widget's scale. */
  protected long scaleSize(long dips)
  {
    return Math.round(dips * (getScale() > 0.0f ? getScale() : 1.0f));
  }

  @Override
  public void dispose()
  {
    onDispose();
    setContent(null);
    super.dispose();
  }

  /** Paints the widget, then its foreground over the content. */
  @Override
  protected void paint(com.drarovan.graphics.GraphicsContext graphics)
  {
    super.paint(graphics);
    paintForeground(graphics);
  }

  /** What is drawn over the content; nothing at this level. */
  protected void paintForeground(com.drarovan.graphics.GraphicsContext graphics)
  {
  }

  public AbstractTimelineBase getEditorState()
  {
    return this;
  }

  /** This object at the timeline-base level of its type. */
  public AbstractTimelineBase asTimelineBase()
  {
    return this;
  }

  /** The type that describes this object at the timeline-base level. */
  public CellWidget getCellWidget()
  {
    return CellWidget.INSTANCE;
  }

  public CellWidget getCellWidgetType()
  {
    return getCellWidget();
  }

  public CellWidget timelineBaseType()
  {
    return getCellWidget();
  }

  public CellWidget getPeerState()
  {
    return getCellWidget();
  }

  public Group getEditorInput()
  {
    return this;
  }

  public Group getEditorTheme()
  {
    return this;
  }

  @Override
  public void checkInvariants() throws InvariantFailedException
  {
    super.checkInvariants();
    assert Assertions3.check(!isDisposed() || getContentComponent() == null);
  }

  /** Called once the base is bound to its model; subclasses act on the model here. */
  protected void afterBind()
  {
  }

  /** Whether this base must have a model once validated; those that need one say so. */
  protected boolean requiresModel()
  {
    return false;
  }

  /** Whether the widget zooms with the zoom gestures; those that zoom say so. */
  protected boolean allowsZoom()
  {
    return false;
  }

  /** Whether the widget takes pointer presses itself; those that do say so. */
  protected boolean handlesMouse()
  {
    return false;
  }

  /** The interaction a press starts on the widget; none unless the widget handles the mouse. */
  protected AbstractDragInteraction createMouseInteraction(MouseButton button, double pressX, double pressY,
                                                           InputModifiers modifiers, int clickCount)
  {
    final NamedConsumerWidget action =
        button == MouseButton.SELECTION ? createClickAction(pressX, pressY, modifiers) : null;
    if (action == null) {
      return null;
    }
    // A click action runs once, on the release of the press that started it.
    return new ClickInteraction(this)
    {
      @Override
      public ClickResult onDragEnd(final ClickReleaseEvent end)
      {
        action.accept(new ClickEvent(pressX, pressY, clickCount, modifiers));
        return ClickResult.HAD_ACTION;
      }
    };
  }

  /** The named action a click on the widget runs; none unless the widget has one. */
  protected NamedConsumerWidget createClickAction(double x, double y, InputModifiers modifiers)
  {
    return null;
  }

  /** The interaction a press starts, as the dragging widgets name it: the mouse interaction. */
  protected AbstractDragInteraction createDragInteraction(MouseButton button, double x, double y,
                                                          InputModifiers modifiers, int clickCount)
  {
    return createMouseInteraction(button, x, y, modifiers, clickCount);
  }

  /** A press starts the widget's drag interaction (createDragInteraction), where it gives one. */
  @Override
  protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y,
                                                      InputModifiers modifiers, int clickCount)
  {
    final AbstractDragInteraction drag = createDragInteraction(button, x, y, modifiers, clickCount);
    return drag != null ? drag : super.createInteraction(button, x, y, modifiers, clickCount);
  }

  // A pane around one component

  private float alignX;
  private ValueCell backgroundValue;

  /** A pane showing the component as its content. */
  public static AbstractTimelineBase wrap(Component content)
  {
    AbstractTimelineBase pane = create();
    pane.setContent(content);
    return pane;
  }

  /** A pane with nothing in it. */
  public static AbstractTimelineBase empty()
  {
    return create();
  }

  public float getAlignX()
  {
    return alignX;
  }

  /** Where the content sits across the pane: 0 at the left, 0.5 centred, 1 at the right. */
  public void setAlignX(float alignX)
  {
    this.alignX = alignX;
    layoutContent();
    repaint();
  }

  /** The pane's background colour as a value that can be bound; a colour set on it is drawn. */
  public ValueCell backgroundProperty()
  {
    if (backgroundValue == null)
    {
      backgroundValue = new ValueCell(null);
      backgroundValue.addListener(event -> {
        Object value = backgroundValue.getValue();
        setBackgroundColor(value instanceof Color2 ? (Color2) value : null);
      });
    }
    return backgroundValue;
  }

    /** This object as a timeline base; subclasses narrow the type. */
    public AbstractTimelineBase cloneTimelineBase() {
        return this;
    }

    // Expressions evaluated against the widget: a subclass that supports them fills the context
    // with the names it offers (initExpressionContext); the context is built once and dropped by
    // resetExpressionContext.

    private com.drarovan.ramona.expression.eval.EvaluationContext expressionContext;

    public boolean supportsExpressions() {
        return false;
    }

    /**
     * The widget's expression context, built on first use; null when expressions aren't supported.
     * Typed Object here: the widgets that evaluate expressions narrow it to the context kind they use.
     */
    public Object getExpressionContext() {
        if (!supportsExpressions())
            return null;
        if (expressionContext == null)
            expressionContext = createExpressionContext();
        return expressionContext;
    }

    protected com.drarovan.ramona.expression.eval.EvaluationContext createExpressionContext() {
        final com.drarovan.ramona.expression.eval.EvaluationContext context = new com.drarovan.ramona.expression.eval.EvaluationContext();
        initExpressionContext(context);
        return context;
    }

    /** Puts the names the widget offers into the context; the base offers none. */
    protected void initExpressionContext(final com.drarovan.ramona.expression.eval.EvaluationContext context) {
    }

    protected void resetExpressionContext() {
        expressionContext = null;
    }

  // The facets the generated subclasses override (D1): type-level ones are the cell-widget type
  // that describes this object, copy-level ones the object itself at that level of its chain.

  public CellWidget typeAsCellWidget()
  {
    return getCellWidget();
  }

  public AbstractTimelineBase copyAsTimelineBase()
  {
    return this;
  }

  public Device2 typeAsDevice()
  {
    return getCellWidget();
  }

  public PeerBounds typeAsPeerBounds()
  {
    return getCellWidget();
  }

  public EditorBounds copyAsEditorBounds()
  {
    return this;
  }

  public PeerInput typeAsPeerInput()
  {
    return getCellWidget();
  }

  public Component copyAsComponent()
  {
    return this;
  }

  public PeerTiming typeAsPeerTiming()
  {
    return getCellWidget();
  }

  public EditorDelegate copyAsEditorDelegate()
  {
    return this;
  }

  public Clip2 typeAsClip()
  {
    return getCellWidget();
  }

  /** Whether this object takes part in searches (holds a search session); plain timeline objects do not. */
  public boolean isSearchable()
  {
    return false;
  }

  /** Whether expressions are evaluated against this object: the timeline bases' name for supportsEvaluation. */
  public boolean isEvaluationEnabled()
  {
    return supportsEvaluation();
  }

  /** Drops the cached evaluation context (the timeline bases' name for resetEvalContext). */
  protected void clearEvalContext()
  {
    super.resetEvalContext();
  }

  @Override
  protected void resetEvalContext()
  {
    clearEvalContext();
  }

  /** Adds the names this object's expressions use; subclasses add theirs after calling this. */
  protected void initEvalContext(final com.drarovan.ramona.expression.eval.EvaluationContext evalContext)
  {
  }

  @Override
  protected void populateEvalContext(final com.drarovan.ramona.expression.eval.EvalContext evalContext)
  {
    super.populateEvalContext(evalContext);
    initEvalContext(evalContext);
  }

  /** Called when the widget is attached, after onAttached(host); views that hold data attach it here. */
  public void onAttached()
  {
  }

  /** A widget is bound while it is attached. */
  public boolean isBound()
  {
    return isAttached();
  }

  /** Shows the component as the pane's content again, in place of what stood there meanwhile. */
  public void register(Paintable content)
  {
    setContent(content);
  }

  /** Whether the widget's editor is attached: it is while the widget is in a display. */
  public boolean isEditorAttached()
  {
    return isAttached();
  }

  /**
   * Builds the evaluator of the widget's expressions: a fresh context with the names the widget
   * offers, then the variables initEvaluator sets.
   */
  protected com.drarovan.ramona.expression.eval.ExpressionEvaluator createExpressionEvaluator()
  {
    final com.drarovan.ramona.expression.eval.EvaluationContext context = new com.drarovan.ramona.expression.eval.EvaluationContext();
    initExpressionContext(context);
    final com.drarovan.ramona.expression.eval.ExpressionEvaluator evaluator = new com.drarovan.ramona.expression.eval.ExpressionEvaluator(context);
    initEvaluator(evaluator);
    return evaluator;
  }

  /** Sets the variables of the widget's evaluator; the base sets none, subclasses add theirs after calling this. */
  protected void initEvaluator(final com.drarovan.ramona.expression.eval.ExpressionEvaluator evaluator)
  {
  }

  /** Stops listening to the model; the base listens to nothing of its own. */
  protected void detachListeners()
  {
  }

  /** Whether the widget needs an editor host to be valid; a host is optional unless a subclass says so. */
  protected boolean isHostRequired()
  {
    return false;
  }

  /** The tracker of the pointer interactions on the widget's display: its event dispatcher; null while detached. */
  protected EventDispatcher getInteractionTracker()
  {
    final DisplayHost host = getDisplayHost();
    return host != null ? host.getDispatcher() : null;
  }

  /** Makes the base active, as its factory does once the base is built. */
  protected void activate()
  {
    setActive(true);
  }

  /**
   * A new scope for the base's expressions, below the scope of the nearest enclosing view that
   * has one, with the names populateScope defines.
   */
  protected com.drarovan.ramona.expression.eval.Scope createScope()
  {
    com.drarovan.ramona.expression.eval.Scope parentScope = null;
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof ModelBoundView && ((ModelBoundView) c).hasScope()) {
        parentScope = ((ModelBoundView) c).getScope();
        break;
      }
    }
    final com.drarovan.ramona.expression.eval.Scope scope = new com.drarovan.ramona.expression.eval.Scope(parentScope);
    populateScope(scope);
    return scope;
  }

  /** Drops the state computed for the base's expressions, so that it is built again. */
  protected void resetScope()
  {
    clearContext();
  }

  /** Defines the names the base's expressions see: the base itself, as "view". */
  protected void populateScope(com.drarovan.ramona.expression.eval.Scope target)
  {
    target.define("view", this);
  }

  /** Makes the base inactive again, as its owner does when it hides the base. */
  protected void deactivate()
  {
    setActive(false);
  }

  /**
   * Adds the contexts (binding tags) the base is in: by default those of the enclosing base;
   * subclasses add their own tags after these.
   */
  public void collectContexts(List contexts)
  {
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof AbstractTimelineBase) {
        ((AbstractTimelineBase) c).collectContexts(contexts);
        return;
      }
    }
  }

  /**
   * What the pointer at (x, y) points at in the base: by default what the enclosing base finds
   * there; null when no base encloses this one.
   */
  public PointerTarget findPointerTarget(double x, double y, InputModifiers modifiers,
      com.drarovan.base.geom.DoubleRectangle bounds, int index)
  {
    for (Component c = getParent(); c != null; c = c.getParent()) {
      if (c instanceof AbstractTimelineBase) {
        return ((AbstractTimelineBase) c).findPointerTarget(x, y, modifiers, bounds, index);
      }
    }
    return null;
  }

  /** Called when the window of the base is shown again: the base becomes active. */
  protected void onResume()
  {
    setActive(true);
  }

  /** The theme the base's styles are taken from. */
  protected com.drarovan.flt.widget.theme.Theme getStyleContext()
  {
    return getTheme();
  }

  /** The theme the base lays its content out with: its default spacing and colours. */
  protected com.drarovan.flt.widget.theme.Theme getWorkspace()
  {
    return getTheme();
  }

  /**
   * Shows the widget again: it is repainted. The package-private refresh() of Component does not
   * pass through DataObject (another package), so it is restated here for the widgets below.
   */
  @Override
  void refresh() {
    repaint();
  }
}
