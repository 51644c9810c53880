/*
 * An abstract timeline widget that paints a small filled triangle in its inset top-left corner for
 * a chosen index and follows the selection of the item it is attached to. Attaching registers a
 * listener built on this renderer, marks the widget active and refreshes the selection. The
 * refresh reports the change event for the first selected entry, or null when there is none, to
 * onSelectionChanged. Detaching reverses these steps before the base detach. A press starts a drag
 * of the current model, allowing movement only when the model is movable.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Iterator;

public abstract class TimelineClipRenderer extends TimelineWidget
{

    protected TimelineClipRenderer()
    {
        // The value -1 means no index is set, so paint falls back to the first selection entry.
        selectedIndex = -1;
        amount = 0.0D;
        handler = new SelectionChangeHandler(this);
    }

    protected final void reset()
    {
        super.resetWidget();
        afterReset();
    }

    @Override
    protected boolean isOpaque()
    {
        return true;
    }

    @Override
    protected void paint(GraphicsContext gc)
    {
        super.paint(gc);
        // A set index paints the marker at half alpha; otherwise the first selection entry paints
        // it in full colour; with neither, only the base paint runs.
        if(selectedIndex != -1)
            paintForIndex(gc, selectedIndex, true);
        else
        if(selection != null && selection.size() > 0)
        {
            paintForIndex(gc, selection.get(0).getIndex(), false);
        }
    }

    @Override
    protected boolean isTransparent()
    {
        // Any child makes the widget non-transparent, whatever the base class reports.
        if(!getChildren().isEmpty())
            return false;
        else
            return super.isTransparent();
    }

    private void paintForIndex(GraphicsContext gc, int index, boolean selected)
    {
        ChangeEvent2 change = ChangeEvents.forIndex(this, index);
        // Nothing is painted when no change event exists for the index.
        if(change != null)
        {
            Color3 color = change.getColor(this);
            paintMarker(gc, selected ? color.withAlpha(0.5F) : color);
        }
    }

    protected DoubleRectangle getInsetBounds()
    {
        // Insets the bounds by one unit on each side: a 100 by 40 widget gives x 1, y 1, width 98,
        // height 38.
        return new DoubleRectangle(1.0D, 1.0D, getWidth() - 2L, getHeight() - 2L);
    }

    private void paintMarker(GraphicsContext gc, Color3 color)
    {
        DoubleRectangle bounds = getInsetBounds();
        double scale = gc.getScale();
        // Example: at scale 2 the triangle's legs are 10 units long, running right and down from
        // the inset corner.
        double size = 5D * scale;
        gc.setColor(color);
        gc.moveTo(bounds.getX(), bounds.getY());
        gc.lineTo(bounds.getX() + size, bounds.getY());
        gc.lineTo(bounds.getX(), bounds.getY() + size);
        gc.closePath();
        gc.fillPath();
    }

    protected void paintHighlight(GraphicsContext gc, Color3 base, Color3 outline)
    {
        DoubleRectangle bounds = getInsetBounds();
        long insetX = scaled(4L);
        double top = 0.0D;
        // The highlight sits insetX in from the inset rectangle's right edge and insetX down from
        // its top; top is 0 here, so it adds nothing.
        double x = bounds.getMaxX() - insetX - top;
        double y = bounds.getY() + insetX + top;
        double borderWidth = 1.5D * gc.getScale();
        com.drarovan.flt.widget.core.timeline.renderer.RenderCache.getInstance().draw(gc, x, y, insetX, outline, base, borderWidth);
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
        // Repaints on every call, even when the value is unchanged.
        repaint();
    }

    @Override
    protected boolean canHandlePress(double x, double y, InputModifiers mods)
    {
        return true;
    }

    @Override
    protected final void onPointerPressed(PointerContext context, double x, double y, InputModifiers modifiers)
    {
        Renderable content = getModel();
        // Without a model, the press is ignored and no drag starts.
        if(content == null)
        {
            return;
        } else
        {
            context.setAllowMove(content.isMovable());
            DragSupport.begin(content, this, context);
            return;
        }
    }

    @Override
    protected boolean isInteractive()
    {
        return true;
    }

    @Override
    protected void attach(Renderable item)
    {
        super.attach(item);
        item.addListener(handler);
        setActive(true);
        refreshSelection();
    }

    @Override
    protected void detach(Renderable item)
    {
        // Undoes attach in reverse order: listener, active flag, then the base detach.
        item.removeListener(handler);
        setActive(false);
        super.detach(item);
    }

    private int getFirstSelectedIndex()
    {
        if(selection != null)
        {
            Iterator iterator = selection.getItems().iterator();
            if(iterator.hasNext())
            {
                SelectionEntry sample = (SelectionEntry)iterator.next();
                return sample.getIndex();
            }
        }
        // Returns -2 when the selection is null or empty; refreshSelection checks for exactly this
        // value.
        return -2;
    }

    /**
     * Subclass hook, empty by default; it receives null when nothing is selected or no change
     * event exists for the index.
     */
    protected void onSelectionChanged(ChangeEvent2 selItem)
    {
    }

    void refreshSelection()
    {
        int index = getFirstSelectedIndex();
        if(index == -2)
        {
            onSelectionChanged((ChangeEvent2)null);
        } else
        {
            ChangeEvent2 change = ChangeEvents.forIndex(this, index);
            onSelectionChanged(change);
        }
    }

    private static PathCache registry = new PathCache();
    private int selectedIndex;
    private double amount;
    private EventListener handler;

}
