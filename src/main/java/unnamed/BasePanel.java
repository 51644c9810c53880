package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the panels of the start-up and about windows: a component with one content, built in
 * steps (initializePanel or onInit, the subclass's content, completeInitialization or finish, then
 * onPostCreate). A panel made of sections lists them under a header. The activation links of the
 * start-up panel (registration, offline activation, demo) are handled here too.
 */
public abstract class BasePanel extends Component
{
    /** Where a new account is registered. */
    static final String REGISTRATION_URL = "https://www.vendor.example/account/register";

    private final List<Object[]> sections = new ArrayList<Object[]>();
    private final StyleProvider styleProvider = new StyleProvider();
    private InitState initState = InitState.NEW;
    private boolean opaque;
    private int padding;
    private boolean hasHeader;
    private EventListener closeListener;
    private EventListener dialogHostListener;
    private EventListener activatedListener;
    private EventHandler licenseListener;
    private EventListener expiryListener;

    /** How far the panel is built. */
    public enum InitState
    {
        NEW, INITIALIZING, INITIALIZED
    }

    /** Gives the colours the panel's texts are drawn with: the built-in palette. */
    public static final class StyleProvider
    {
        public Palette getPalette()
        {
            return Palette.standard();
        }
    }

    /** The pages the panel links to. */
    public static final class PanelResources
    {
        static final PanelResources INSTANCE = new PanelResources();

        public java.net.URI getHelpUri()
        {
            return java.net.URI.create("http://www.daw-vendor.example/support");
        }

        public java.net.URI getLegalUri()
        {
            return java.net.URI.create("doc:///legal.html");
        }
    }

    protected BasePanel()
    {
    }

    protected void initializePanel()
    {
        assert Assertions3.check(initState == InitState.NEW);
        initState = InitState.INITIALIZING;
    }

    protected void onInit()
    {
        initializePanel();
    }

    /** Gives the panel its default look: opaque, without padding. */
    protected void installDefaults()
    {
        opaque = true;
        padding = 0;
    }

    protected void completeInitialization()
    {
        assert Assertions3.check(initState == InitState.INITIALIZING);
        initState = InitState.INITIALIZED;
        onPostCreate();
    }

    protected void finish()
    {
        completeInitialization();
    }

    /** Runs once the panel is built. */
    protected void onPostCreate()
    {
        repaint();
    }

    public InitState getInitializationState()
    {
        return initState;
    }

    public boolean isInitialized()
    {
        return initState == InitState.INITIALIZED;
    }

    public void setContent(final WidgetNode content)
    {
        setContent((Component) content);
    }

    public void setOpaque(final boolean opaque)
    {
        this.opaque = opaque;
        repaint();
    }


    public void setPadding(final int padding)
    {
        this.padding = padding;
        requestLayout();
    }


    /** The content, then the sections below it, in a column inside the padding. */
    @Override
    protected void layoutContent()
    {
        layoutInLine(getChildComponents(), true, 0, 0.0f, -1.0f, padding, padding,
            Math.max(0, getWidth() - 2L * padding), Math.max(0, getHeight() - 2L * padding));
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure()
    {
        final com.drarovan.base.geom.LongSize column = measureLine(getChildComponents(), true, 0);
        return new com.drarovan.base.geom.LongSize(column.getWidth() + 2L * padding, column.getHeight() + 2L * padding);
    }

    /** Marks the panel as starting with a header above its sections. */
    protected void addHeader()
    {
        hasHeader = true;
    }

    /** Adds a titled section below the ones before. */
    protected void addSection(final String title, final Component content)
    {
        sections.add(new Object[] {title, content});
        content.setParent(this);
        repaint();
    }


    public PanelResources getResources()
    {
        return PanelResources.INSTANCE;
    }

    public StyleProvider getStyleProvider()
    {
        return styleProvider;
    }

    protected void invokeLater(final Runnable work)
    {
        AppContext.current().runLater(work);
    }

    protected boolean isOnUiThread()
    {
        return AppContext.current().isUiThread();
    }

    /** Heard when the panel is left without an activation (the demo is started). */
    public void setCloseListener(final EventListener listener)
    {
        closeListener = listener;
    }

    /** Heard when the panel asks for its dialog host to be shown. */
    public void setDialogHostListener(final EventListener listener)
    {
        dialogHostListener = listener;
    }

    /** Heard when the activation is done. */
    public void setActivatedListener(final EventListener listener)
    {
        activatedListener = listener;
    }

    /** Heard when a licence is to be registered offline, with a serial. */
    public void setLicenseListener(final EventHandler listener)
    {
        licenseListener = listener;
    }

    /** Heard when a new account is to be created. */
    public void setExpiryListener(final EventListener listener)
    {
        expiryListener = listener;
    }

    /** Ends the activation: the licence state is published again and the activated listener hears it. */
    protected void finishActivation()
    {
        StudioApplication.getInstance().Zcf().updateLicenseState();
        if (activatedListener != null) {
            activatedListener.eventOccurred(this);
        }
    }

    /** Opens account creation in the panel's view, or the registration page without one. */
    protected void openRegistrationPage()
    {
        if (expiryListener != null) {
            expiryListener.eventOccurred(this);
        } else {
            AppContext.getServices().openUrl(this, REGISTRATION_URL);
        }
    }

    protected void showOfflineActivation()
    {
        if (licenseListener != null) {
            licenseListener.eventOccurred(this);
        }
    }

    /** Starts the demo: the panel is left without an activation. */
    protected void startDemo()
    {
        if (closeListener != null) {
            closeListener.eventOccurred(this);
        }
    }
}
