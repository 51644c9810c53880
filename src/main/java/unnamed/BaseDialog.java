package unnamed;

/**
 * Base of a dialog window: a component with a title, a message line and one content, built in
 * steps (initialize or initBase, setupWindow or initLayout, the subclass's content, finishBuild or
 * finishCreate) and closed by close, which releases it.
 */
public abstract class BaseDialog extends Component
{
    /** Where the buy button leads. */
    static final String SHOP_URL = "https://www.daw-vendor.example/en/shop/webshop.html";

    private final ValueBindings bindings = new ValueBindings();
    private final SvgIcon titleValue = new SvgIcon("");
    private final SvgIcon messageValue = new SvgIcon("");
    private PanelContext panelContext;
    private EventListener closeListener;
    private EventListener shopListener;
    private EventListener trialListener;
    private EventListener registeredListener;
    private boolean windowSet;
    private boolean built;
    private boolean open;

    protected BaseDialog()
    {
    }

    /** Creates the dialog's panel context. */
    protected void initialize()
    {
        super.initialize();
        panelContext = PanelContext.ofSpacing(0);
    }

    protected void initBase()
    {
        initialize();
    }

    /** Sets the dialog up as a window of its own: it opens when built. */
    protected void setupWindow()
    {
        assert Assertions3.check(panelContext != null);
        windowSet = true;
    }

    protected void initLayout()
    {
        setupWindow();
    }

    protected void finishBuild()
    {
        assert Assertions3.check(windowSet);
        built = true;
        open = true;
    }

    protected void finishCreate()
    {
        finishBuild();
    }

    public boolean isValid()
    {
        return built && getContentComponent() != null;
    }

    public Component getRootNode()
    {
        return getContentComponent();
    }

    public void setContent(final View content)
    {
        setContent((Component) content);
    }

    public PanelContext getPanelContext()
    {
        return panelContext;
    }

    /** The theme the dialog's texts are styled with: the dialog's own theme. */
    public com.drarovan.flt.widget.theme.WidgetTheme getDialogContext()
    {
        return (com.drarovan.flt.widget.theme.WidgetTheme) getTheme();
    }

    public SvgIcon getTitleValue()
    {
        return titleValue;
    }

    public void setTitle(final String title)
    {
        titleValue.setValue(title);
    }

    protected void setMessage(final String message)
    {
        messageValue.setValue(message);
    }

    /** Heard when the dialog is closed. */
    public void setCloseListener(final EventListener listener)
    {
        closeListener = listener;
    }

    /** Heard instead of opening the shop page when the buy button is pressed. */
    public void setShopListener(final EventListener listener)
    {
        shopListener = listener;
    }

    /** Heard when the trial is to be shown. */
    public void setTrialListener(final EventListener listener)
    {
        trialListener = listener;
    }

    /** Heard when a serial was registered. */
    public void setRegisteredListener(final EventListener listener)
    {
        registeredListener = listener;
    }

    /** Called once the registration of a serial succeeded. */
    void onActivated()
    {
        if (registeredListener != null) {
            registeredListener.eventOccurred(this);
        }
    }

    /** Drops the activation after its file turned out to be invalid or outdated. */
    void clearActivation()
    {
        com.drarovan.flt.app.StudioApplication.getInstance().Zcf().resetActivation();
    }

    protected void openBuyPage()
    {
        if (shopListener != null) {
            shopListener.eventOccurred(this);
        } else {
            AppContext.getServices().openUrl(this, SHOP_URL);
        }
    }

    /** Closes the dialog and releases what it holds. */
    public void close()
    {
        if (open) {
            open = false;
            setVisible(false);
            release();
            if (closeListener != null) {
                closeListener.eventOccurred(this);
            }
        }
    }

    /** Drops what the dialog holds; a subclass removes its listeners first. */
    public void release()
    {
        dispose();
    }

    /** Keeps target and source in step, as ValueBindings does. */
    protected void bind(final Object target, final Object source)
    {
        bindings.bind(target, source);
    }

    public void dispose()
    {
        bindings.unbindAll();
        setContent((Component) null);
        super.dispose();
    }
}
