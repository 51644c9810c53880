/*
 * Floating panel that draws a drum-pad grid: lines across the visible area, one rounded cell per
 * pad, and a frame around the grid's visible window, all mapped through one scale and origin that
 * fit the layout into the panel. The shown grid comes from the host's grid property: onAttach
 * registers listeners and reads the current value, property events replace it through
 * setGridModel, and onDetach clears it. A drag shows the grid if hidden or recenters it, and a
 * click inside the frame offers a Hide Grid action. The second constructor with init() shows a
 * fixed grid under a host that has no group.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;

import java.util.Iterator;
import java.util.function.Consumer;

public class GridOverlay extends FloatPanel
{
    static final boolean assertionsDisabled = !GridOverlay.class.desiredAssertionStatus();

    protected GridOverlay()
    {
    }

    protected final void init(OverlayHost host)
    {
        super.initialize();
        setHost(host);
        // Read once here; onAttach registers on this property, so init must run before the overlay
        // is attached.
        gridProperty = host.getGridProperty();
        setBackground((Background) getTheme().getBackground());
    }

    public static GridOverlay create(OverlayHost host)
    {
        GridOverlay overlay = new GridOverlay();
        overlay.init(host);
        overlay.finishSetup();
        if (!assertionsDisabled && !Assertions2.isCodeGenEnabled(overlay.isSetUp()))
        {
            throw new AssertionError();
        } else
        {
            return overlay;
        }
    }

    @Override
    protected void draw(GraphicsContext graphicscontext)
    {
        // Lines are drawn first, cells over them and the frame last, so the frame stays on top.
        super.draw(graphicscontext);
        drawLines(graphicscontext);
        drawCells(graphicscontext);
        drawFrame(graphicscontext);
    }

    /**
     * Draws the frame around the active grid model.
     *
     * @param graphicscontext
     *            the graphicscontext
     */
    protected void drawFrame(GraphicsContext graphicscontext)
    {
        if (gridModel != null)
        {
            // For example a graphics scale of 1.5 gives a 3-pixel frame.
            final double weight = 2 * graphicscontext.getScale();
            DrumPadGrid drumpadgrid = gridModel;
            final double startX = toScreenX(drumpadgrid.getStartX());
            final double startY = toScreenY(drumpadgrid.getStartY());
            // The far corner is start plus the visible size in grid units, converted afterwards,
            // so the frame covers the grid's visible window.
            final double endX = toScreenX((drumpadgrid.getStartX() + drumpadgrid.getVisibleWidth()));
            final double endY = toScreenY((drumpadgrid.getStartY() + drumpadgrid.getVisibleHeight()));
            final double width = endX - startX;
            final double height = endY - startY;

            // Stored as a side effect of painting; findAction, hitTest and handleDrag test against
            // the frame from the last paint, and it stays null until a model has been painted.
            bounds = new DoubleRectangle(startX, startY, width, height);

            // The 0.2-alpha fill is inset by the full weight, while the stroke is inset by half
            // the weight so a line of that width lies inside the frame.
            graphicscontext.rectangle(startX + weight, startY + weight, width - 2 * weight, height - 2 * weight);
            graphicscontext.setColor(getTheme().getFrameColor().resolve(this).withAlpha(0.2F));
            graphicscontext.fill();
            graphicscontext.setLineWidth(weight);
            graphicscontext.roundedRectangle(
                    startX + weight * 0.5,
                    startY + weight * 0.5,
                    width - weight,
                    height - weight,
                    weight);
            graphicscontext.setColor(getTheme().getFrameColor().resolve(this));
            graphicscontext.stroke();

        }
    }

    /**
     * Draws the cells.
     *
     * @param graphicscontext
     *            the graphicscontext
     */
    protected void drawCells(GraphicsContext graphicscontext)
    {
        // The do/while ends only when the iterator runs out; cells without a node provider are
        // passed over and draw nothing.
        Iterator<PadCell> iterator = getGridLayout().getCells().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            PadCell cell = iterator.next();
            // Edges are floored to whole pixels and one pixel is taken off the size to leave a
            // gap. For example x 2, width 1, scale 30, origin 10: start floor(70)=70, end
            // floor(100)=100, width 100-70-1=29.
            double startX = Math.floor(toScreenX(cell.getX()));
            double startY = Math.floor(toScreenY(cell.getY()));

            NodeProvider nodeProvider = cell.getNodeProvider();
            double widthCell = Math.floor(toScreenX(cell.getX() + cell.getWidth())) - startX - 1;
            double heightCell = Math.floor(toScreenY(cell.getY() + cell.getHeight())) - startY - 1;

            if (null != nodeProvider)
            {
                // Only the first item of the provider decides the cell style.
                PadSlotItem slotItem = nodeProvider.getItem(0);
                Color3 base = getTheme().getCellColor().resolve(this);
                // The filled style is used only when the value is Adjustable with FillMode.FILLED
                // and DisplayMode.DISPLAY; any other value, or none, gives the gradient style.
                boolean showProgress = false;
                Value value = slotItem.getValue();
                if (null != value)
                {
                    if (value instanceof Adjustable)
                    {
                        Adjustable valueHolder = (Adjustable) value;
                        if (valueHolder.getFillMode() == FillMode.FILLED)
                        {
                            if (valueHolder.getDisplayMode() == DisplayMode.DISPLAY)
                            {
                                showProgress = true;
                            }
                        }
                    }
                }
                if (!showProgress)
                {
                    Color3 slotColor = PanelFactory.colorFor(nodeProvider.getColorSource(), getTheme()).resolve(this);
                    final double centerX = startX + widthCell * 0.5;
                    final double centerY = startY + heightCell * 0.5;
                    // Radial gradient from the cell center, where the slot color is blended with
                    // the base by 0.3, out to the plain base color; the radius is the mean of
                    // width and height, e.g. 29 and 19 give 24.
                    final com.drarovan.graphics.Gradient paint = graphicscontext.createRadialGradient(
                            centerX,
                            centerY,
                            0,
                            centerX,
                            centerY,
                            (widthCell + heightCell) * 0.5);
                    paint.addColorStop(0, slotColor.blend(base, 0.3f));
                    paint.addColorStop(1, base);
                    graphicscontext.setPaint(paint);
                    graphicscontext.roundedRectangle(
                            startX,
                            startY,
                            widthCell,
                            heightCell,
                            2 * graphicscontext.getScale());
                    graphicscontext.fill();
                    // The gradient is disposed once the fill has used it.
                    paint.dispose();
                } else
                {
                    // Filled style: a solid rounded cell in the filled color, then a 1-pixel
                    // outline in the base color inset half a pixel.
                    graphicscontext.setColor(getTheme().getFilledCellColor().resolve(this));
                    graphicscontext.roundedRectangle(
                            startX,
                            startY,
                            widthCell,
                            heightCell,
                            2 * graphicscontext.getScale());
                    graphicscontext.fill();
                    graphicscontext.setColor(base);
                    graphicscontext.roundedRectangle(
                            startX + 0.5,
                            startY + 0.5,
                            widthCell - 1,
                            heightCell - 1,
                            2 * graphicscontext.getScale());
                    graphicscontext.setLineWidth(1);
                    graphicscontext.stroke();
                }
            }
        } while (true);
    }

    /**
     * Draw lines.
     *
     * @param graphicscontext
     *            the graphicscontext
     */
    protected void drawLines(GraphicsContext graphicscontext)
    {
        graphicscontext.setColor(getTheme().getGridLineColor().resolve(this));
        graphicscontext.setLineWidth(graphicscontext.getScale() * 1.25);

        final DoubleRectangle bounds = graphicscontext.getBounds();

        // Each line is drawn half a pixel left of, or above, the truncated screen coordinate of
        // its grid index.
        final double startOffset = -0.5;

        // Grid indices covering the drawing bounds, inclusive at both ends. With origin 10, scale
        // 30 and bounds 0..100: toGridX gives -0.33 and 3, floored to -1 and 3, so five lines land
        // at screen -20, 10, 40, 70 and 100.
        int startX = (int) Math.floor(toGridX(bounds.getMinX()));
        int endX = (int) Math.floor(toGridX(bounds.getMaxX()));
        int startY = (int) Math.floor(toGridY(bounds.getMinY()));
        int endY = (int) Math.floor(toGridY(bounds.getMaxY()));

        for (int x = startX; x <= endX; x++)
        {
            // The long cast truncates toward zero, unlike the floor used for the range.
            final long screen = (long) toScreenX(x);
            graphicscontext.moveTo(screen + startOffset, bounds.getMinY());
            graphicscontext.lineTo(screen + startOffset, bounds.getMaxY());
        }

        for (int y = startY; y <= endY; y++)
        {
            final long screen = (long) toScreenY(y);
            graphicscontext.moveTo(bounds.getMinX(), screen + startOffset);
            graphicscontext.lineTo(bounds.getMaxX(), screen + startOffset);
        }

        // All lines are collected into one path and stroked together.
        graphicscontext.stroke();
    }

    public double getScale()
    {
        // One scale is used for both axes, so cells keep their aspect; the smaller ratio makes the
        // whole grid fit. For example width 500, height 400, a margin of 16, 16 columns and 12
        // rows: min(484/16, 384/12) = min(30.25, 32) = 30.25.
        int cols = getGridWidth();
        int rows = getGridHeight();
        long margin = 2 * scaled(8);
        return Math.min((double) ((getWidth() - margin)) / cols, (double) ((getHeight() - margin)) / rows);
    }

    int getGridWidth()
    {
        // At least 16 columns are fitted even for a narrower layout; a layout spanning 0..4 still
        // counts as 16.
        return Math.max(16, getGridLayout().getMaxX() - getGridLayout().getMinX());
    }

    int getGridHeight()
    {
        // At least 12 rows are fitted, as with the 16-column floor for the width.
        return Math.max(12, getGridLayout().getMaxY() - getGridLayout().getMinY());
    }

    double getOriginX()
    {
        double scale = getScale();
        // Puts the layout's center, (min+max)/2, at the panel's center. For example minX 0, maxX
        // 4, scale 30.25, width 500: -(2 × 30.25) + 250 = 189.5.
        return -((getGridLayout().getMaxX() + getGridLayout().getMinX()) * 0.5) * scale + getWidth() / 2;
    }

    double getOriginY()
    {
        double scale = getScale();
        return -((getGridLayout().getMaxY() + getGridLayout().getMinY()) * 0.5) * scale + getHeight() / 2;
    }

    double toScreenX(double x)
    {
        // Recomputes scale and origin on every call, so mappings follow the current panel size and
        // layout; toGridX and toGridY are the exact inverses.
        return x * getScale() + getOriginX();
    }

    double toScreenY(double y)
    {
        return y * getScale() + getOriginY();
    }

    double toGridX(double x)
    {
        return (x - getOriginX()) / getScale();
    }

    double toGridY(double y)
    {
        return (y - getOriginY()) / getScale();
    }

    @Override
    protected NamedConsumerWidget findAction(
            double x,
            double y,
            InputModifiers modifiers)
    {
        // A point inside the last painted frame offers an action that hides the grid; anywhere
        // else is left to the superclass.
        if (gridModel != null && bounds != null && bounds.contains(x, y))
        {
            return new NamedConsumerWidget(
                    "Hide Grid",
                    (Consumer<ActionContext>) data -> setActive(false));
        }
        return super.findAction(x, y, modifiers);
    }

    @Override
    protected boolean hitTest(
            double x,
            double y,
            InputModifiers modifiers,
            DoubleRectangle wrapBounds)
    {
        // While a frame is known, any overlap between it and wrapBounds counts as a hit regardless
        // of x and y.
        if (gridModel == null || bounds == null || !bounds.intersects(wrapBounds))
        {
            return super.hitTest(x, y, modifiers, wrapBounds);
        }
        return true;
    }

    @Override
    public void dismiss(DismissEvent event)
    {
        // Hides only while a grid is shown, so dismissing an already hidden overlay changes
        // nothing.
        if (gridModel != null)
        {
            setActive(false);
        }
    }

    @Override
    protected LongSize getMinimumSize()
    {
        return createSize((long) 4, (long) 4);
    }

    @Override
    protected LongSize getPreferredSize()
    {
        return createSize((long) 68, (long) 68);
    }

    @Override
    protected LongSize getMaximumSize()
    {
        return LongSize.unlimited();
    }

    @Override
    public DragPositionSource getDragPositionSource(
            double x,
            double y,
            ClipboardContent clipboardcontent)
    {
        // A fresh binding each time, so the drag position ends up in handleDrag.
        return new GridBinding(this);
    }

    @Override
    protected AbstractDragInteraction createDragInteraction(
            MouseButton button,
            double x,
            double y,
            InputModifiers modifiers,
            int count)
    {
        return new GridDragInteraction(this);
    }

    @Override
    public PointerInteraction createPointerInteraction(
            double x,
            double y,
            InputModifiers modifiers,
            DoubleRectangle bounds,
            int count)
    {
        return new GridPointerInteraction(
                this,
                this,
                new GridDragInteraction(this),
                x,
                y,
                modifiers);
    }

    /**
     * Shows the grid if it is hidden; otherwise recenters it on the given
     * point unless the point lies inside the grid frame.
     */
    final boolean handleDrag(
            double mouseX,
            double mouseY)
    {
        // With no grid shown, setActive(true) is expected to set the model before it returns,
        // through the property handler, which is asserted; the call then returns false and does
        // not recenter.
        if (gridModel == null)
        {
            setActive(true);
            if (!assertionsDisabled && !Assertions3.check(gridModel != null))
            {
                throw new AssertionError();
            }
            return false;
        }
        // Recenters only when a frame has been painted and the point lies outside it; a point
        // inside the frame leaves the grid where it is.
        if (!(bounds == null || bounds.contains(mouseX, mouseY)))
        {
            gridModel.setCenter(
                    toGridX(mouseX),
                    toGridY(mouseY));
        }
        return true;
    }

    void refresh()
    {
        repaint();
    }

    private void setGridModel(DrumPadGrid drumpadgrid)
    {
        // Setting the same model again does nothing; otherwise the registration as a child moves
        // from the old model to the new one, but only while attached.
        if (drumpadgrid != gridModel)
        {
            if (gridModel != null && isAttached())
            {
                gridModel.removeChild(this);
            }
            gridModel = drumpadgrid;
            if (gridModel != null && isAttached())
            {
                gridModel.addChild(this);
            }
            repaint();
        }
    }

    /** The screen bounds of the grid frame from the last paint. */
    DoubleRectangle bounds;

    /** The property holding the current grid model. */
    private ObservableProperty gridProperty;

    /** The selection listener. */
    private EventHandler selectionListener = event -> onGridValue((ValuePair3) event);

    /** The repaint listener. */
    private final EventListener repaintListener = event -> onRepaint((ChangeEvent) event);

    /** The grid model currently shown. */
    DrumPadGrid gridModel;

    @Override
    protected void onAttach()
    {
        super.onAttach();
        // Listeners are registered before the current value is read, so a grid change is not
        // missed between the two steps.
        container.addListener(repaintListener);
        gridProperty.addHandler(selectionListener);
        // onDetach always clears the model, so none may be left over from an earlier attachment.
        if (!assertionsDisabled && !Assertions3.check(gridModel == null))
        {
            throw new AssertionError();
        } else
        {
            setGridModel((DrumPadGrid) gridProperty.getValue());
            return;
        }
    }

    @Override
    protected void onDetach()
    {
        container.removeListener(repaintListener);
        gridProperty.removeHandler(selectionListener);
        // Runs before super.onDetach, while isAttached still holds, since setGridModel calls
        // removeChild only when attached.
        setGridModel((DrumPadGrid) null);
        super.onDetach();
    }

    private void setActive(boolean flag)
    {
        // Only a FloatWindowLayer group changes visibility; any other group, or the null group of
        // the init() host, leaves the grid as it is.
        Group group = container.getGroup();
        if (group instanceof FloatWindowLayer)
        {
            FloatWindowLayer floatwindowlayer = (FloatWindowLayer) group;
            // The requester is set only for the duration of setGridVisible and reset right after.
            GridVisibility.requester = this;
            floatwindowlayer.setGridVisible(flag);
            GridVisibility.requester = null;
            if (!assertionsDisabled && !Assertions3.check(floatwindowlayer.isGridVisible() == flag))
            {
                throw new AssertionError();
            }
            // After the call the model must already match the flag: present when shown, absent
            // when hidden.
            if (!assertionsDisabled && !Assertions3.check(flag ? gridModel != null : true))
            {
                throw new AssertionError();
            }
            if (!assertionsDisabled && !Assertions3.check(!flag ? gridModel == null : true))
            {
                throw new AssertionError();
            }
        } else
        if (group instanceof MainContainer)
        {
        }
    }

    private void onGridValue(ValuePair3 valueholder)
    {
        // The first value of the pair is the new grid and may be null, which hides it.
        DrumPadGrid drumpadgrid = (DrumPadGrid) valueholder.getFirst();
        setGridModel(drumpadgrid);
    }

    private void onRepaint(ChangeEvent event)
    {
        repaint();
    }


    /** The grid a directly made overlay shows until init attaches it, and whether it only shows (takes no input). */
    private DrumPadGrid initialGrid;
    private boolean passive;

    /** An overlay over the grid; passive when the grid is not in active mode. init() sets it up. */
    public GridOverlay(DrumPadGrid grid, boolean passive)
    {
        // Only stores the values; init() must still be called before use.
        this.initialGrid = grid;
        this.passive = passive;
    }

    /** Sets up an overlay made with a grid: its grid property holds that grid. */
    public final void init()
    {
        // Captured once: the property below always returns this grid, and its handler methods do
        // nothing, so selectionListener never fires and the grid shown stays fixed.
        final DrumPadGrid grid = initialGrid;
        init(new OverlayHost()
        {
            private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();

            public ObservableProperty getGridProperty()
            {
                // A new property object on each call; init(OverlayHost) reads it once.
                return new ObservableProperty()
                {
                    public Object getValue()
                    {
                        return grid;
                    }

                    public void addHandler(EventHandler handler)
                    {
                    }

                    public void removeHandler(EventHandler handler)
                    {
                    }
                };
            }

            public void addListener(EventListener listener)
            {
                listeners.add(listener);
            }

            public void removeListener(EventListener listener)
            {
                listeners.remove(listener);
            }

            /** A grid shown on its own lies in no window layer. */
            public Group getGroup()
            {
                return null;
            }
        });
        finishSetup();
    }

    public boolean isPassive()
    {
        return passive;
    }

    /** The cells of the grid shown, from its module slots; empty while no grid is set. */
    PadLayout getGridLayout()
    {
        // Prefers the attached model, then the grid given at construction; with neither, an empty
        // layout is returned.
        final DrumPadGrid grid = gridModel != null ? gridModel : initialGrid;
        return grid != null ? grid.getPadLayout() : new PadLayout(java.util.Collections.<PadCell>emptyList());
    }
}
