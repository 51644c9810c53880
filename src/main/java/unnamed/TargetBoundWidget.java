package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A widget bound to one model target: bindTo/unbindFrom hold the target, syncFromTarget brings
 * the widget up to date with it, and the widget's sources are connected to listeners while bound.
 * Keeps the selected, highlighted and pointer states and the pointer-gesture hooks subclasses
 * override (interactions, drag, drop, copy and the context menu).
 */
public abstract class TargetBoundWidget extends AbstractTimelineBase {

    /** The target the widget shows and edits; null while unbound. */
    protected BindingTarget boundTarget;

    private final Map<EventListener, Listenable> connections = new IdentityHashMap<>();
    private boolean selected;
    private boolean highlighted;

    protected TargetBoundWidget() {
    }

    /** Sets the widget up: the timeline base's initialisation. */
    protected void initializeBase() {
        super.initialize();
    }

    protected void bindTo(BindingTarget target) {
        boundTarget = target;
        syncFromTarget();
    }

    protected void unbindFrom(BindingTarget target) {
        if (boundTarget == target) {
            boundTarget = null;
        }
        repaint();
    }

    /** Brings the widget up to date with its target. */
    protected void syncFromTarget() {
        repaint();
    }

    /** Listens to the source while the widget is bound; a source that is not a Listenable is ignored. */
    protected void connect(EventListener listener, Object source) {
        disconnect(listener);
        if (listener != null && source instanceof Listenable) {
            ((Listenable) source).addListener(listener);
            connections.put(listener, (Listenable) source);
        }
    }

    protected void disconnect(EventListener listener) {
        Listenable source = connections.remove(listener);
        if (source != null) {
            source.removeListener(listener);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    protected void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        repaint();
    }

    /** True while the pointer is over the widget. */
    public boolean isHovered() {
        double x = getPointerX();
        double y = getPointerY();
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }

    public Object getWidgetTheme() {
        return getTheme();
    }

    @Override
    public void setVisible(boolean visible) {
        boolean changed = visible != isVisible();
        super.setVisible(visible);
        if (changed) {
            onVisibilityChanged(visible);
        }
    }

    protected void onVisibilityChanged(boolean visible) {
        if (visible) {
            syncFromTarget();
        }
    }

    /** Draws the widget's frame: the border colour on the edge, the outline colour one pixel in. */
    protected void drawOutline(GraphicsContext graphics, Color3 outlineColor, Color3 borderColor) {
        double w = getWidth();
        double h = getHeight();
        if (borderColor != null) {
            graphics.setColor(borderColor);
            graphics.rectangle(0.5, 0.5, w - 1, h - 1);
            graphics.stroke();
        }
        if (outlineColor != null) {
            graphics.setColor(outlineColor);
            graphics.rectangle(1.5, 1.5, w - 3, h - 3);
            graphics.stroke();
        }
    }

    protected boolean isDraggable() {
        return false;
    }

    protected boolean isEnabledForDrag() {
        return isEnabled() && isDraggable();
    }

    protected boolean isEnabledForDrop() {
        return isEnabled();
    }

    protected boolean isEnabledForCopy() {
        return isEnabled();
    }

    /** The interaction a press starts; none unless a subclass offers one. */
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y,
                                                        InputModifiers modifiers, int pointerId) {
        return null;
    }

    /** The interaction a drag out of the widget starts; none unless a subclass offers one. */
    public DragInteraction createDragInteraction(double x, double y, InputModifiers modifiers,
                                                 DoubleRectangle dragRectangle, int pointerId) {
        return null;
    }

    /** Called when the pointer is released at the end of an interaction. */
    protected void onRelease(AbstractDragInteraction interaction) {
        deactivateInteraction(interaction);
    }

    /** The widget's context menu; none unless a subclass offers one. */
    protected NamedConsumerWidget createContextMenu(double x, double y, InputModifiers modifiers) {
        return null;
    }

    /** The device group of the bound target: the target itself when it is a group, else null. */
    public com.drarovan.ramona.core.Group getDeviceCore() {
        final Object target = boundTarget;
        return target instanceof com.drarovan.ramona.core.Group ? (com.drarovan.ramona.core.Group) target : null;
    }

    /** The note lane the bound target belongs to, when it is one, else null. */
    public NoteLaneHandle getNoteLane() {
        final Object target = boundTarget;
        return target instanceof NoteLaneHandle ? (NoteLaneHandle) target : null;
    }
}
