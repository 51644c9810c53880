package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a widget that lays out child components in its bounds: it has a nominal size used
 * before its content is known, a style index and padding, a location text, and the loaded state
 * of its content. It is initialised in steps (initBase, onInitialized, finishInit) and refreshed
 * while it is displayed.
 */
public abstract class BaseWidget extends Component
{
    /** Size in units used while no content gives one. */
    protected long nominalWidth = 100;
    protected long nominalHeight = 100;
    /** The text of the location the widget shows. */
    protected String locationText = "";
    /** Whether the widget takes part in display events. */
    protected boolean active = true;
    protected boolean contentLoaded;

    private final List<Component> children = new ArrayList<Component>();
    private final WidgetStyle style = new WidgetStyle();
    private GraphicsFactory graphicsFactory;
    private int styleIndex;
    private int padding;
    private boolean initialized;

    /** The look of the widget. */
    public final class WidgetStyle
    {
        public WidgetMetrics getMetrics()
        {
            return new WidgetMetrics();
        }
    }

    /** The sizes the widget is laid out with. */
    public final class WidgetMetrics
    {
        public int getPadding()
        {
            return padding;
        }
    }

    protected BaseWidget()
    {
    }

    protected void initBase()
    {
        assert Assertions3.check(!initialized);
    }

    /** Hook run at the end of initialisation. */
    protected void onInitialized()
    {
    }

    protected void finishInit()
    {
        initialized = true;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    /** Drops the widget's children; it shows nothing until loaded again. */
    public void unload()
    {
        for (final Component child : new ArrayList<Component>(children)) {
            removeChild(child);
        }
        setContentLoaded(false);
    }

    protected LongSize getSize()
    {
        return new LongSize(getWidth(), getHeight());
    }

    protected LongSize getPreferredSize()
    {
        return getNaturalSize() != null ? getNaturalSize() : new LongSize(toPixels(nominalWidth), toPixels(nominalHeight));
    }

    protected LongSize getMinimumSize()
    {
        return new LongSize();
    }

    protected void onFlagChanged(final boolean state)
    {
        repaint();
    }

    protected void setStyleIndex(final int styleIndex)
    {
        this.styleIndex = styleIndex;
        repaint();
    }

    protected void setPadding(final int padding)
    {
        this.padding = padding;
        repaint();
    }

    /** Places the children in the widget's bounds; the base keeps them where they are. */
    protected void layoutWidget()
    {
    }

    /** Lays the widget out again on its next paint. */
    protected void invalidateLayout()
    {
        layoutWidget();
        repaint();
    }

    public void setLocation(final String location)
    {
        setLocationText(location);
    }

    protected void setLocationText(final String text)
    {
        locationText = text != null ? text : "";
        repaint();
    }

    /** Displayed while attached to a display and visible. */
    public boolean isDisplayed()
    {
        return isAttached() && isVisible();
    }

    /** Handles an event of the display the widget is shown on. */
    protected void onEvent(final DisplayHost host)
    {
        if (getDisplayHost() == null) {
            setDisplayHost(host);
        }
    }

    protected void refresh()
    {
        repaint();
    }

    protected boolean isOnUiThread()
    {
        return AppContext.current().isUiThread();
    }

    public GraphicsFactory getGraphicsFactory()
    {
        return graphicsFactory;
    }

    public void setGraphicsFactory(final GraphicsFactory graphicsFactory)
    {
        this.graphicsFactory = graphicsFactory;
    }

    public WidgetStyle getStyle()
    {
        return style;
    }

    protected void addChild(final Component child)
    {
        children.add(child);
        child.setParent(this);
        invalidateLayout();
    }

    protected void removeChild(final Component child)
    {
        if (children.remove(child)) {
            child.setParent(null);
            invalidateLayout();
        }
    }

    protected void setContentLoaded(final boolean loaded)
    {
        if (contentLoaded != loaded) {
            contentLoaded = loaded;
            invalidateLayout();
        }
    }
}
