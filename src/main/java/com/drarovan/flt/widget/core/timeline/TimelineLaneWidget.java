package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAudioLane;
import unnamed.EventListener;
import unnamed.AbstractDragInteraction;
import unnamed.Color2;
import unnamed.ContentBuilder;
import unnamed.DefaultLayoutHint;
import unnamed.DisplayHost;
import unnamed.InputModifiers;
import unnamed.InputResponse;
import unnamed.LaneOwner;
import unnamed.LayoutHint;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.NoteLaneEditor;
import unnamed.NoteSelection;
import unnamed.GestureEvent;
import unnamed.TimelineContext;
import unnamed.TimelineLayoutHost;
import unnamed.ToolSelection;

/**
 * A lane of a timeline: a timeline widget with rows, that a layout host attaches, that belongs
 * to a lane owner, and that takes pointer input through the chosen tool. The hooks for
 * interactions, pointer targets and painting do nothing here; the lanes fill them in.
 */
public abstract class TimelineLaneWidget extends TimelineWidget2
{
   private TimelineLayoutHost layoutHost;
   private AbstractAudioLane laneOwner;
   private ToolSelection tool = ToolSelection.SELECT;
   private Color2 color;
   private boolean owner;
   private boolean initialized;
   private boolean collapsed;
   private boolean focused;
   private boolean hovered;
   private boolean selected;
   protected boolean highlighted;
   private final List<EventListener> hoveredListeners = new ArrayList<EventListener>();
   private final List<EventListener> selectedListeners = new ArrayList<EventListener>();
   private final List<EventListener> focusedListeners = new ArrayList<EventListener>();

   /** The timeline context the lane was bound in, or null while it is unbound. */
   protected TimelineContext widgetContext;

   protected TimelineLaneWidget()
   {
   }

   protected void bindContext(TimelineContext context)
   {
      widgetContext = context;
      attach(context);
   }

   /** The context the lane was bound in; the contexts above it follow through getParent. */
   protected TimelineContext getParentContext()
   {
      return widgetContext;
   }

   protected void initializeLane(AbstractAudioLane laneOwner, NoteLaneEditor noteEditor)
   {
      this.laneOwner = laneOwner;
   }

   /** Ends the setting up that the create methods do. */
   protected void completeInit()
   {
      initialized = true;
      repaint();
   }

   /** Lays out the children; lanes without children have nothing to do. */
   protected void prepareLayout()
   {
   }

   public LaneOwner getLaneOwner()
   {
      return laneOwner;
   }

   /** The graphics of the display the lane is shown on, or the application's while detached. */
   public com.drarovan.graphics.GraphicsFactory getGraphicsFactory()
   {
      final DisplayHost host = getDisplayHost();
      return host != null && host.getDisplay() != null ? host.getDisplay().getGraphics()
         : unnamed.AppContext.current().getGraphics().getGraphicsFactory();
   }

   /** The context the lane's renderers work in: the lane itself. */
   public RenderContext getRenderContext()
   {
      return this;
   }

   /** The time at x pixels (TimelineWidget2's xToTime under the name the lanes use). */
   public double pixelToTime(double x)
   {
      return xToTime(x);
   }

   /** The pixels at the time (TimelineWidget2's timeToX). */
   public double timeToPixel(double time)
   {
      return timeToX(time);
   }

   /** The area the lane's content is laid in: the whole lane. */
   protected LongRectangle getContentBounds()
   {
      return new LongRectangle(0L, 0L, getWidth(), getHeight());
   }

   /**
    * Pixels painted beyond each side of the update area, so that elements that can still be hit
    * there (the hit padding) are drawn.
    */
   protected int getPaintMargin()
   {
      return getHitPadding();
   }

   /** The width of the resize handles at an element's edges: the hit padding. */
   protected int getHandleWidth()
   {
      return getHitPadding();
   }

   public LaneOwner getOwner()
   {
      return getLaneOwner();
   }

   protected void onAttach(TimelineLayoutHost layout)
   {
      layoutHost = layout;
   }

   /** Once on a display, the lane is attached to the layout host it lies in (when it has one). */
   @Override
   protected void onAttached(DisplayHost host)
   {
      super.onAttached(host);
      final TimelineLayoutHost layout = getLayoutHost();
      if (layout != null)
      {
         onAttach(layout);
      }
   }

   /** It is detached from that layout host as it leaves the display. */
   @Override
   protected void onDetached()
   {
      if (layoutHost != null)
      {
         onDetach(layoutHost);
      }
      super.onDetached();
   }

   protected void onDetach(TimelineLayoutHost layout)
   {
      if (layoutHost == layout)
      {
         layoutHost = null;
      }
   }

   protected void onDisplayAttached(DisplayHost host)
   {
      setDisplayHost(host);
   }

   protected void onDisplayDetached()
   {
      measureSurface = null;
      setDisplayHost(null);
   }

   private MeasureSurface measureSurface;

   /**
    * The surface the lane measures and hit-tests on, of the display it is shown on; null while
    * the lane is on no display.
    */
   public MeasureSurface getRenderTarget()
   {
      final DisplayHost host = getDisplayHost();
      if (measureSurface == null && host != null)
      {
         measureSurface = new MeasureSurface(host);
      }
      return measureSurface;
   }

   /** The measuring surface (getRenderTarget) under the name the hover tests use. */
   public MeasureSurface getSurfaceHost()
   {
      return getRenderTarget();
   }

   /** Whether this lane owns the content it shows, rather than showing another lane's. */
   protected void setOwner(boolean owner)
   {
      this.owner = owner;
   }

   protected boolean isFocusable()
   {
      return owner && initialized;
   }

   public boolean acceptsFocus()
   {
      return isFocusable();
   }

   public void setColor(Color2 color)
   {
      this.color = color;
      repaint();
   }

   /** Takes on the colour (setColor under the name the rulers use). */
   protected void applyColor(Color2 color)
   {
      setColor(color);
   }

   /**
    * The tool chosen for the timeline the lane lies in: its view's current tool (the pointer
    * selects, the pen draws, the eraser erases, the knife splits); the select tool outside one.
    */
   public ToolSelection getTool()
   {
      final TimelineView view = getModel() != null ? getModel().getTimelineView() : null;
      if (view == null)
      {
         return tool;
      }
      final unnamed.ToolSet tools = view.getTools();
      final int current = tools.getCurrentTool();
      return current == tools.penTool() ? ToolSelection.DRAW : current == tools.eraserTool() ? ToolSelection.ERASE
         : current == tools.knifeTool() ? ToolSelection.SPLIT : ToolSelection.SELECT;
   }

   public WidgetTheme getWidgetTheme()
   {
      return getTheme();
   }

   public WidgetTheme getColorScheme()
   {
      return getTheme();
   }

   public boolean isCollapsed()
   {
      return collapsed;
   }

   protected void setFocused(boolean value)
   {
      final boolean changed = focused != value;
      focused = value;
      repaint();
      if (changed) {
         fireState(focusedListeners, value);
      }
   }

   protected void setHovered(boolean value)
   {
      final boolean changed = hovered != value;
      hovered = value;
      repaint();
      if (changed) {
         fireState(hoveredListeners, value);
      }
   }

   protected void setSelected(boolean value)
   {
      final boolean changed = selected != value;
      selected = value;
      repaint();
      if (changed) {
         fireState(selectedListeners, value);
      }
   }

   /** The component whose state (enabled, hovered, focused) the theme's colours are picked by: the widget itself. */
   public unnamed.Component getVisualState()
   {
      return this;
   }

   public boolean isHovered()
   {
      return hovered;
   }

   /** Drawn highlighted (the clip header's highlight flag; set directly by the type). */
   public boolean isHighlighted()
   {
      return highlighted;
   }

   // Listeners of the hover, selection and focus states, as the clip header binds them.

   public void addHoveredListener(EventListener listener)
   {
      hoveredListeners.add(listener);
   }

   public void removeHoveredListener(EventListener listener)
   {
      hoveredListeners.remove(listener);
   }

   public void addSelectedListener(EventListener listener)
   {
      selectedListeners.add(listener);
   }

   public void removeSelectedListener(EventListener listener)
   {
      selectedListeners.remove(listener);
   }

   public void addFocusedListener(EventListener listener)
   {
      focusedListeners.add(listener);
   }

   public void removeFocusedListener(EventListener listener)
   {
      focusedListeners.remove(listener);
   }

   private static void fireState(List<EventListener> listeners, boolean value)
   {
      for (EventListener listener : new ArrayList<EventListener>(listeners)) {
         listener.eventOccurred(Boolean.valueOf(value));
      }
   }

   public LayoutHint getLayoutHint()
   {
      return DefaultLayoutHint.instance();
   }

   @Override
   protected String labelOf(Object value)
   {
      return value != null ? value.toString() : "";
   }

   /** Lanes show no faders. */
   @Override
   protected boolean isFaderEnabled(Object value)
   {
      return false;
   }

   /** Lanes show no pan controls either. */
   @Override
   protected boolean isPanEnabled(Object value)
   {
      return false;
   }

   /** The lane's state at the timeline clip level: the lane itself. */
   @Override
   public TimelineClipState getClipState()
   {
      return this;
   }

   /** The selection of the items shown: the widget's palette. */
   public NoteSelection getSelection()
   {
      return getNoteSelection();
   }

   /** A length of the lane's layout (such as its row height) in pixels, at the display's scale. */
   protected long lengthToPixels(long length)
   {
      return scaledPixels(length);
   }

   protected long getMinimumLength()
   {
      return 0L;
   }

   /** The height of one row of the lane: the whole lane unless a lane has rows of its own. */
   protected long getRowHeight()
   {
      return getHeight();
   }

   public LongSize getPreferredSize()
   {
      return new LongSize(getMinimumLength(), getRowHeight());
   }

   protected void paint(GraphicsContext context)
   {
      paintContent(context);
   }

   /**
    * Paints the lane's content between the two times inside bounds. dragging tells whether a drag
    * is going on, for lanes that draw overlays only then; the lane's own content is its renderer
    * pass.
    */
   protected void paintContent(GraphicsContext graphics, double startTime, double endTime,
         LongRectangle bounds, boolean dragging)
   {
      paintRenderer(graphics, startTime, endTime, bounds);
   }

   protected void onPointerPressed(ContentBuilder builder, double x, double y, InputModifiers modifiers)
   {
   }

   /** The interaction a press starts; none here. */
   protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y,
         InputModifiers modifiers, int clickCount)
   {
      return null;
   }

   /**
    * The lane is hit anywhere in its bounds while it is shown: whether it is interactive says
    * whether the automation drawn on it takes edits, not whether it takes the pointer.
    */
   @Override
   public boolean isHitAt(double px, double py, InputModifiers modifiers)
   {
      return isVisible() && px >= 0 && py >= 0 && px < getWidth() && py < getHeight();
   }

   /**
    * A press on the lane starts the interaction that the lane and its tool give for it, or none: an
    * interaction an earlier press started on the lane (such as a pencil's draw) is not started again.
    */
   @Override
   protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y,
         InputModifiers modifiers, int clickCount)
   {
      return createInteraction(button, x, y, modifiers, clickCount);
   }

   protected NamedConsumerWidget findTargetAt(double x, double y, InputModifiers modifiers)
   {
      return null;
   }

   /**
    * A press of the selection button that starts no interaction on the lane is answered by the
    * action the lane offers at the point for its tool (findTargetAt: a marker's rename, a launch),
    * done with the press; without one the press goes on to the lane's parents.
    */
   @Override
   protected InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers,
         int clickCount)
   {
      final InputResponse response = super.handleInput(button, x, y, modifiers, clickCount);
      return response != null || button != MouseButton.SELECTION ? response : findTargetAt(x, y, modifiers);
   }

   /** A lane has a context menu: the entries it offers at the point. */
   @Override
   protected boolean hasContextMenu()
   {
      return true;
   }

   /** True when the pointer at the point was handled. */
   protected boolean handlePointer(double x, double y, InputModifiers modifiers)
   {
      return false;
   }

   protected void handlePointerEvent(GestureEvent event)
   {
      handlePointer(event.getX(), event.getY(), event.getModifiers());
   }

   public void interactionStarted(AbstractDragInteraction interaction)
   {
      repaint();
   }

   public void interactionStopped(AbstractDragInteraction interaction)
   {
      repaint();
   }

   protected void interactionActivated(AbstractDragInteraction interaction)
   {
      activateInteraction(interaction);
   }

   protected void interactionDeactivated(AbstractDragInteraction interaction)
   {
      deactivateInteraction(interaction);
   }

   /** The scheduler that the lane posts its deferred work to: the application's. */
   protected unnamed.Scheduler2 getScheduler()
   {
      return unnamed.Application.getScheduler();
   }

   /**
    * Hands the notes that lie between two times to the renderer, when the lane's source is a note
    * clipboard device: the walk over the notes is its track's.
    */
   protected void drawRenderer(final unnamed.NoteSpec renderer, final double from, final double to)
   {
      final Object source = getSource();
      if (source instanceof unnamed.NoteClipboardDevice) {
         final unnamed.NoteTrackBase track = ((unnamed.NoteClipboardDevice) source).getTrack();
         if (track != null) {
            track.paintTrack(renderer, from, to, unnamed.Defaults.getDefaults(), unnamed.Defaults.defaultFilter(), false, false);
         }
      }
   }
}
