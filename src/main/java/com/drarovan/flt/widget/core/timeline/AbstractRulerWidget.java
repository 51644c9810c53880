package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Settings;
import unnamed.AbstractDocumentView;
import unnamed.AbstractDragInteraction;
import unnamed.ActionDef;
import unnamed.Color3;
import unnamed.ContentBuilder;
import unnamed.ContextMenu;
import unnamed.Document;
import unnamed.GestureEndEvent;
import unnamed.InputModifiers;
import unnamed.ItemBinding;
import unnamed.LanePad;
import unnamed.Listenable;
import unnamed.ModifierKeys;
import unnamed.MouseButton;
import unnamed.PanelContext;
import unnamed.ProjectTransport;
import unnamed.RulerAdapter;
import unnamed.RulerStyle;
import unnamed.SongSettings;
import unnamed.TimeSignatureMarkers;
import unnamed.TimelineEditor;
import unnamed.Viewport;
import unnamed.Widget;

import java.util.HashSet;
import java.util.Set;

/**
 * A ruler above a timeline: it shows the part of the timeline in view at the current zoom, a tick
 * and the bar's number at the start of each bar of the project's metre, converts between pointer
 * positions and timeline positions, and holds the marker content that a subclass creates for it.
 * A press on it sets the transport's play position; a drag from one beat to another sets the loop
 * region between them.
 */
public abstract class AbstractRulerWidget extends EditorState
{
  private Document document;
  private PanelContext context;
  private Viewport viewport;
  private RulerAdapter ruler;
  private boolean snapping;
  private boolean inside;
  private double zoom = 1.0;
  private boolean initialized;

  protected AbstractRulerWidget() {}

  protected void init(Document document, PanelContext context, Viewport viewport, RulerAdapter ruler,
    boolean snapping, boolean inside)
  {
    this.document = document;
    this.context = context;
    this.viewport = viewport;
    this.ruler = ruler;
    this.snapping = snapping;
    this.inside = inside;
  }

  protected void onCreated()
  {
    initialized = true;
  }

  public boolean isInitialized()
  {
    return initialized;
  }

  /**
   * Creates the marker content of the ruler; the lane pad is where the markers sit.
   */
  protected abstract Widget createContent(LanePad pad, boolean inside);

  /**
   * Creates the markers, when the ruler has a lane pad to put them in.
   */
  protected void createMarkers()
  {
    if (ruler instanceof LanePad)
      setContent(createContent((LanePad) ruler, inside));
  }

  /**
   * The document the ruler belongs to, its model object.
   */
  public abstract ModelObject getTargetObject();

  public abstract RulerStyle getRulerStyle();

  /**
   * Adds the entries the ruler offers at a position; the base ruler offers none.
   */
  public void populateContextMenu(final ContextMenu menu, final double xv, final double yv, ModifierKeys keys)
  {
  }

  public void setZoom(double zoom)
  {
    assert zoom > 0;
    this.zoom = zoom;
  }

  /**
   * The text shown for a position on the ruler.
   */
  public String formatValue(double value)
  {
    return String.valueOf(value);
  }

  /**
   * A length of the ruler's layout in pixels, at the display's scale.
   */
  protected double getLength(long length)
  {
    return scaledPixels(length);
  }

  /**
   * The timeline position under a horizontal pixel position of the ruler.
   */
  protected double toLocalPosition(double x)
  {
    final double start = viewport == null ? 0.0 : viewport.getStart();
    return start + x / zoom;
  }

  /** The horizontal pixel position of the ruler at a timeline position: the inverse of toLocalPosition. */
  protected double toPixel(double position)
  {
    final double start = viewport == null ? 0.0 : viewport.getStart();
    return (position - start) * zoom;
  }

  /**
   * The bars of the project's metre in view: a tick at the start of each, and its number (from 1)
   * right of the tick, in the line colour of the ruler's style.
   */
  @Override
  protected void paintBackground(GraphicsContext graphics)
  {
    super.paintBackground(graphics);
    final TimelineEditor transport = getTransport();
    if (!(transport instanceof ProjectTransport))
      return;
    final TimeSignatureMarkers metre = ((ProjectTransport) transport).getTimeSignatureMarkers();
    final Color3 color = getRulerStyle().getLineColor().resolve(this);
    final double end = toLocalPosition(getWidth());
    int bar = 1;
    for (double time = 0.0; time <= end; time = metre.nextBarStart(time), bar++)
    {
      final double x = Math.floor(toPixel(time)) + 0.5;
      if (x < 0)
        continue;
      graphics.setColor(color);
      graphics.moveTo(x, getHeight() / 2.0);
      graphics.lineTo(x, getHeight());
      graphics.restoreClip();
      graphics.drawText(x + 3.0, getHeight() - 3.0, String.valueOf(bar), color);
    }
  }

  /** The ruler has a context menu: the entries it offers at the point. */
  @Override
  protected boolean hasContextMenu()
  {
    return true;
  }

  /**
   * The ruler's context menu: the entries the ruler offers at the point (populateContextMenu), an
   * action the ruler binds under the name of its id; an entry whose name the menu holds already is
   * not added again.
   */
  @Override
  protected void buildContextMenu(final ContentBuilder content, final double x, final double y,
      final InputModifiers modifiers)
  {
    final ContextMenu menu = new ContextMenu();
    populateContextMenu(menu, x, y, modifiers);
    final Set<String> offered = new HashSet<>();
    for (final ContentBuilder.Entry entry : content.getEntries())
      offered.add(entry.getLabel());
    for (final ContextMenu.Item item : menu.getItems())
    {
      if (item.isSeparator())
        content.addSeparator();
      else if (item.getAction() instanceof ItemBinding)
      {
        final ItemBinding binding = (ItemBinding) item.getAction();
        if (offered.add(((ActionDef) binding.getId()).getName()))
          content.add(((ActionDef) binding.getId()).getName(), (Runnable) binding::run);
      }
      else if (offered.add(item.getLabel()))
        content.add(item.getLabel(), (Runnable) item::run);
    }
  }

  /**
   * A press of the selection button on the ruler: let go at the beat it was pressed at, it moves
   * the transport's play position there; let go at another beat, it sets the loop region from the
   * earlier beat to the later one.
   */
  @Override
  protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x,
      final double y, final InputModifiers modifiers, final int clickCount)
  {
    if (button != MouseButton.SELECTION || getTransport() == null)
      return super.createHitTarget(button, x, y, modifiers, clickCount);
    final double pressed = snapPosition(toLocalPosition(x), null);
    return new AbstractDragInteraction()
    {
      @Override
      public void onGestureEnd(final GestureEndEvent end)
      {
        final double released = snapPosition(toLocalPosition(end.getX()), null);
        if (!end.wasCancelled())
        {
          if (released == pressed)
          {
            getTransport().setPosition(Math.max(0.0, pressed));
          }
          else
          {
            final double start = Math.max(0.0, Math.min(pressed, released));
            ((ProjectTransport) getTransport()).setLoop(start, Math.max(pressed, released));
          }
        }
        super.onGestureEnd(end);
      }
    };
  }

  /**
   * The position snapped to whole units of the ruler when the ruler snaps.
   */
  protected double snapPosition(double position, ModifierKeys keys)
  {
    return snapping ? Math.rint(position) : position;
  }

  /**
   * The nearest object above the ruler that is of the class given, or null.
   */
  protected Object findObjectOfClass(Class type)
  {
    return findAncestor(type);
  }

    /** Fixes the height of the ruler, in pixels. */
    protected void setHeight(final long height) {
        setHeight((available, preferred) -> height);
    }

  /** The transport of the project the ruler's document is, or null when the document is no project. */
  public TimelineEditor getTransport()
  {
    return document instanceof ProjectDocument ? ((ProjectDocument) document).getTransport() : null;
  }

  /** The settings of the project the ruler's document is (its arranger grid), or null when the document is no project. */
  public Settings getDocumentSettings()
  {
    return document instanceof ProjectDocument ? ((ProjectDocument) document).getSettings() : null;
  }

  /** The time signature of the project the ruler's document is, or null when the document is no project. */
  public SongSettings.TimeSignatureValue getTimeSignatures()
  {
    return document instanceof ProjectDocument ? ((ProjectDocument) document).getSongSettings().getTimeSignature() : null;
  }

  /** The open view of the ruler's document, or null when the document is no project or has no view. */
  public AbstractDocumentView getDocumentView()
  {
    return document instanceof ProjectDocument
        ? StudioApplication.getInstance().findSessionFor((ProjectDocument) document) : null;
  }

  /**
   * Makes a size model follow another: the target's size is copied now and on every change of
   * the source.
   */
  protected void bindSize(final Object target, final Object source)
  {
    if (!(target instanceof Listenable) || !(source instanceof Listenable))
      return;
    final Listenable to = (Listenable) target;
    final Listenable from = (Listenable) source;
    if (to.isSettable())
    {
      to.setValue(from.getValue());
      from.addListener(event -> to.setValue(from.getValue()));
    }
  }

  /**
   * Where the ruler looks up the objects it works on: its project document, the document's
   * arrangement and transport, else the nearest widget above the ruler of the class asked for.
   */
  public final class RulerServices
  {
    public <T> T lookup(final Class<T> type)
    {
      if (document instanceof ProjectDocument)
      {
        final ProjectDocument project = (ProjectDocument) document;
        for (final Object candidate : new Object[] { project, project.getArrangement(), project.getTransport() })
        {
          if (type.isInstance(candidate))
            return type.cast(candidate);
        }
      }
      final Object found = findObjectOfClass(type);
      return type.isInstance(found) ? type.cast(found) : null;
    }
  }

  private final RulerServices services = new RulerServices();

  public RulerServices getServices()
  {
    return services;
  }
}
