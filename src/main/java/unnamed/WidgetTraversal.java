package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Collections;
import java.util.List;

/**
 * Walks a tree of widgets depth first and paints over those that shouldPaint picks, each in its
 * screen area. pushVisit and popVisit bracket the visit of a widget and all of its children;
 * hidden widgets and what they hold are skipped.
 */
public abstract class WidgetTraversal {

    /** Walks the tree from the root, painting with the graphics. */
    public void paint(final GraphicsContext g, final Component root) {
        visit(g, root);
    }

    private void visit(final GraphicsContext g, final Component widget) {
        if (widget == null || !widget.isVisible()) {
            return;
        }
        pushVisit(widget);
        try {
            if (shouldPaint(widget)) {
                final LongPoint position = widget.getScreenPosition();
                final LongRectangle area = new LongRectangle(position.getX(), position.getY(), widget.getWidth(),
                        widget.getHeight());
                g.save();
                try {
                    paintWidget(g, widget, area);
                } finally {
                    g.restore();
                }
            }
            for (final Component child : childrenOf(widget)) {
                visit(g, child);
            }
        } finally {
            popVisit(widget);
        }
    }

    /** The widgets that the widget holds; by default its content, if it has one. */
    protected List<Component> childrenOf(final Component widget) {
        final Component content = widget.getContentComponent();
        return content == null ? Collections.<Component>emptyList() : Collections.singletonList(content);
    }

    protected abstract boolean shouldPaint(Component widget);

    /** Called before the widget and its children are visited. */
    protected void pushVisit(final Component widget) {
    }

    /** Called after the widget and its children were visited. */
    protected void popVisit(final Component widget) {
    }

    /** Paints over the widget, whose screen area is given. */
    protected abstract void paintWidget(GraphicsContext g, Component widget, LongRectangle area);
}
