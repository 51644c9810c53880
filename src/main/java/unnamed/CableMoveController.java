package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.graphics.GraphicsContext;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The panel in which module cables are moved: it knows the widget of each module's port, draws
 * cables between widgets or from a point, and shows what a move does in its status bar.
 */
public abstract class CableMoveController extends Component {
  /** The status line of the panel. */
  public static final class Status {
    private String text;

    public void setText(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    public void clear() {
      text = null;
    }
  }

  final Status statusBar = new Status();
  private final Map<Object, TrackWidget> widgets = new IdentityHashMap<>();

  protected CableMoveController() {
  }

  /** Registers the widget that shows a module's port. */
  public void registerWidget(Object container, TrackWidget widget) {
    widgets.put(container, widget);
  }

  public static TrackWidget findWidget(CableMoveController owner, Object container) {
    return owner.widgets.get(container);
  }

  /** Draws a cable from one widget to another. */
  public static void drawCable(CableMoveController owner, GraphicsContext gc, TrackWidget from,
      TrackWidget to, boolean highlighted) {
    if (from == null || to == null) return;
    final LongPoint a = owner.centerOf(from);
    drawCables(owner, gc, a.getX(), a.getY(), to, highlighted, true);
  }

  /** Draws a cable from a point of the panel to a widget. */
  public static void drawCables(CableMoveController owner, GraphicsContext gc, double fromX,
      double fromY, TrackWidget to, boolean highlighted, boolean visible) {
    if (to == null || !visible) return;
    final LongPoint b = owner.centerOf(to);
    gc.setLineWidth(highlighted ? 2.0 : 1.0);
    gc.moveToDouble(fromX, fromY);
    gc.lineToDouble(b.getX(), b.getY());
    gc.stroke();
  }

  /** The widget's center in the panel's space. */
  LongPoint centerOf(TrackWidget widget) {
    return ComponentGeometry.convertPoint(widget,
        new LongPoint(widget.getWidth() / 2, widget.getHeight() / 2), this);
  }
}
