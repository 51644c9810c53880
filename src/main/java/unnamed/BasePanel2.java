package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.windowing_system.TitledWindowHandle;

/**
 * Base of a modal view with a title, a body and a size range, shown in a window of its own on the
 * application's display until it is closed with a result (1 for done, 0 for left), or its window
 * is closed, which cancels it. The listeners given to onDismissed hear the closing. Showing and
 * hiding run the onShow and onHide hooks.
 */
public abstract class BasePanel2 extends Component
{
    /** The closing of the view, with its result. */
    public static final class DismissEvent implements ActivationPanelEvent
    {
        private final int result;
        private final boolean cancelled;

        DismissEvent(final int result, final boolean cancelled)
        {
            this.result = result;
            this.cancelled = cancelled;
        }

        public int getResult()
        {
            return result;
        }

        /** Whether the view's window was closed without a choice. */
        public boolean isCancelled()
        {
            return cancelled;
        }
    }

    /** Hears the close request of the view's window, which cancels the view. */
    private final class WindowListener implements DisplayHostListener
    {
        public void dispatch(final Event event)
        {
            if (event instanceof WindowCloseRequestEvent && ((WindowCloseRequestEvent) event).getWindow() == window) {
                dismiss(0, true);
            }
        }

        public void notifyHover(final AbstractDragInteraction interaction)
        {
        }

        public void notifyHoverState(final AbstractDragInteraction interaction, final boolean hover)
        {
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
    private TitledWindowHandle window;
    private final WindowListener windowListener = new WindowListener();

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

    /** The window in which the view is shown; null while it is not shown. */
    public TitledWindowHandle getNativeWindow()
    {
        return window;
    }

    /** Opens the view's window on the application's display, at the view's preferred size. */
    public void show()
    {
        if (!shown) {
            shown = true;
            final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
            final int width = widthRange != null ? (int) widthRange.getEnd() : 0;
            final int height = heightRange != null ? (int) heightRange.getEnd() : 0;
            window = host.getDisplay().createTitledWindow(null, 0, 0, width, height, null, false, false, true);
            window.setTitle(title);
            setDisplayHost(host);
            host.addChangeListener(windowListener);
            setVisible(true);
            host.showInWindow(window, this, width, height);
            window.setVisible(true);
            onShow();
        }
    }

    /** Hides the view and tells the dismiss listeners the result. */
    public void close(final int result)
    {
        dismiss(result, false);
    }

    private void dismiss(final int result, final boolean cancelled)
    {
        if (shown) {
            shown = false;
            setVisible(false);
            getDisplayHost().removeChangeListener(windowListener);
            getDisplayHost().removeWindow(window);
            window.close();
            window = null;
            setDisplayHost(null);
            onHide();
        }
        final DismissEvent event = new DismissEvent(result, cancelled);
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
