package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a modal view with a title, a body and a size range, shown until it is closed with a
 * result (1 for done, 0 for left). The listeners given to onDismissed hear the closing. Showing
 * and hiding run the onShow and onHide hooks.
 */
public abstract class BasePanel2 extends Component
{
    /** The closing of the view, with its result. */
    public static final class DismissEvent implements ActivationPanelEvent
    {
        private final int result;

        DismissEvent(final int result)
        {
            this.result = result;
        }

        public int getResult()
        {
            return result;
        }
    }

    private final List<EventListener> dismissListeners = new ArrayList<EventListener>();
    private final PanelColors colors = new PanelColors();
    private String title = "";
    private boolean trialMode;
    private boolean resizable = true;
    private boolean setUp;
    private boolean shown;
    private TimeRange widthRange;
    private TimeRange heightRange;
    private Component panel;

    /** The colours of the view. */
    public static final class PanelColors
    {
        public ChangeEvent2 panelFill()
        {
            return Palette.standard().getPanelColor();
        }
    }

    protected BasePanel2()
    {
    }

    protected void initBase()
    {
        assert Assertions3.check(!setUp);
    }

    protected void finishSetup()
    {
        setUp = true;
        show();
    }

    public boolean isSetUp()
    {
        return setUp;
    }

    protected void setTrialMode(final boolean trialMode)
    {
        this.trialMode = trialMode;
    }

    public void setTitle(final String title)
    {
        this.title = title != null ? title : "";
        repaint();
    }

    public String getTitle()
    {
        return title;
    }

    protected void setWidthRange(final TimeRange range)
    {
        widthRange = range;
    }

    protected void setHeightRange(final TimeRange range)
    {
        heightRange = range;
    }

    protected void setResizable(final boolean resizable)
    {
        this.resizable = resizable;
    }

    protected void setBody(final UiNode body)
    {
        setContent((Component) body);
    }

    /** A panel the view was opened for, shown above its body; null for none. */
    public void setPanel(final Component panel)
    {
        this.panel = panel;
        if (panel != null) {
            panel.setParent(this);
        }
        repaint();
    }

    public PanelColors getColors()
    {
        return colors;
    }

    public void onDismissed(final EventListener listener)
    {
        dismissListeners.add(listener);
    }

    /** Called when the application asks for an activation while the view is open. */
    public abstract void onActivationRequired();

    public abstract ViewStyle getStyle();

    public void show()
    {
        if (!shown) {
            shown = true;
            setVisible(true);
            onShow();
        }
    }

    /** Hides the view and tells the dismiss listeners the result. */
    public void close(final int result)
    {
        if (shown) {
            shown = false;
            setVisible(false);
            onHide();
        }
        final DismissEvent event = new DismissEvent(result);
        for (final EventListener listener : new ArrayList<EventListener>(dismissListeners)) {
            listener.eventOccurred(event);
        }
    }

    protected void onShow()
    {
        repaint();
    }

    protected void onHide()
    {
    }
}
