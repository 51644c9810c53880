/*
 * Window view over a Lifecycle source that holds a ProjectDocument, and which can be detached from
 * the main window or docked back into it. create builds the view in a fixed order: init stores the
 * main window, sets the source, resets state, sets the owner and registers the view as a
 * sub-window, and only then does onValueChanged run. dispose undoes that registration. For a
 * detached source, createView adds a document icon whose hover model is refreshed asynchronously
 * after each attach, and while the source is active the hover icons include a dock button. The
 * docked and dockable properties track the view's docking state for the main window and for any
 * listeners.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

public class DeviceWindowView extends WindowViewBase implements View, ObjectView, com.drarovan.ramona.core.PropertyOwner {

    /**
     * init runs first, so onValueChanged already sees the source and main window in place; the
     * ViewChecks assertion on the root component runs only when assertions are enabled.
     */
    public static DeviceWindowView create(WindowSource windowSource,
            MainWindow mainWindow) {
        final DeviceWindowView view = new DeviceWindowView();
        view.init(windowSource, mainWindow);
        view.onValueChanged();
        assert (ViewChecks.isValid(view.getRootComponent()));
        return view;
    }

    protected DeviceWindowView() {
    }

    /**
     * Preconditions, checked only under assertions: the source is a Lifecycle, and the main window
     * is non-null and ready. addSubWindow comes last, after the source, state and owner are set.
     */
    protected final void init(WindowSource windowSource, MainWindow mainWindow) {
        assert (Checks.isTrue(windowSource instanceof Lifecycle));
        assert (Checks.isTrue(mainWindow != null));
        assert (Checks.isTrue(mainWindow.isReady()));
        this.mainWindow = mainWindow;
        super.setSource(windowSource);
        resetState();
        // The cast throws ClassCastException if the main window is not an OwnerNode.
        setOwner((OwnerNode) mainWindow);
        this.mainWindow.addSubWindow(this);
    }

    /**
     * Builds the base view. For a detached source it wraps that view in a panel whose first child
     * is a document icon and whose second is the content, padded with the style's default padding
     * over the palette colour. Detached or not, the result is decorated with the session found for
     * the document.
     */
    @Override
    protected Component createView(WindowSource source) {
        assert (Checks.isTrue(source instanceof Lifecycle));
        final Lifecycle windowModel = (Lifecycle) source;
        final boolean detached = windowModel.isDetached();
        Component content = super.createView(source);
        final ProjectDocument document = windowModel.getDocument();
        assert (Checks.isTrue(document != null));
        if (detached) {
            Panel panel = Panel.create();
            // dockIcon is assigned only here, so a non-null icon means the view was built
            // detached; attach and the refresh methods rely on that.
            dockIcon = DocumentIcon.create(document, false);
            panel.add(PaddedBox.forNodeWithMargins(dockIcon, 3, 3, 0, 3));

            final PaddedBox paddedBox = PaddedBox.forNodeUniform(content, 0);
            paddedBox.setPadding(getStyles().getDefaults().getPadding());
            paddedBox.setBackground((BackgroundPaint) getPalette().getColor());
            paddedBox.setSizeValid(false);
            panel.add(PaddedBox.forNodeWithMargins(paddedBox, 0, 3, 0, 3));
            content = panel;
        }
        final AbstractDocumentView session = StudioApplication.getInstance().findSessionFor(document);
        assert (Checks.isTrue(session != null));
        return WindowDecorator.decorate(content, session);
    }

    /**
     * Unregisters from the main window before the base class disposes, undoing the addSubWindow
     * call made in init.
     */
    @Override
    public void dispose() {
        mainWindow.removeSubWindow(this);
        super.dispose();
    }

    /**
     * Each attach queues a hover-model refresh, but only for detached views, since only they have
     * an icon.
     */
    @Override
    protected void attach(Component parent) {
        super.attach(parent);
        if (dockIcon != null) {
            scheduleRefresh();
        }
    }

    /**
     * refreshPending merges requests: while one refresh is queued, further attaches post nothing,
     * so at most one refreshDockIcon is waiting at any time.
     */
    private void scheduleRefresh() {
        assert (Checks.isTrue(dockIcon != null));
        if (!refreshPending) {
            refreshPending = true;
            AppContext.getInstance().postAsync(this::refreshDockIcon);
        }
    }

    /**
     * Runs later, from the application's async queue. A null hover model leaves the icon's current
     * one in place, and clearing the flag last lets the next attach queue a fresh refresh.
     */
    private void refreshDockIcon() {
        assert (Checks.isTrue(dockIcon != null));
        final HoverModel hoverModel = buildHoverModel();
        if (hoverModel != null) {
            dockIcon.setHoverModel(hoverModel);
        }
        refreshPending = false;
    }

    private HoverModel buildHoverModel() {
        return HoverModel.create(getTarget().getHoverKey(),
                getTarget());
    }

    /**
     * Casts the target to Lifecycle and returns its document.
     */
    public ProjectDocument getWindowModel() {
        final Lifecycle windowSource = (Lifecycle) getTarget();
        assert (Checks.isTrue(windowSource != null));
        return windowSource == null ? null : windowSource.getDocument();
    }

    /**
     * The dock button is added before the base class's icons, and only while the Lifecycle target
     * is active. It is bound to the action named "Hover Icon button" and also gets a click handler
     * that calls dockWindow.
     */
    @Override
    protected void addHoverIcon(Panel iconBox) {
        // Icon to re-attach this window back to main window
        if (((Lifecycle) getTarget()).isActive()) {
            final FlagStyle style = new FlagStyle(37L);
            final Action action = getApplication().getActionTable()
                    .findAction("Hover Icon button");
            final IconButtonBuilder ib = IconButtonBuilder.create();
            ib.setIcon("dock.svg");
            ib.setStyle(style);
            ib.setCommand((ActionTarget) action);
            ib.setTooltip("Dock this window back into the main window");
            attachIcon(ib.build(), getIconArea());
            ib.setOnClick((Runnable) this::dockWindow);
            iconBox.add(ib);
        }
        super.addHoverIcon(iconBox);
    }

    /**
     * Docks only when the main window allows it and its active device is a Device; otherwise a
     * click does nothing. After dockTo moves the target to that device, onStart is called on the
     * target.
     */
    private void dockWindow() {
        if (mainWindow.canDock()) {
            final Device device = mainWindow.getActiveDevice() instanceof Device ? (Device) mainWindow.getActiveDevice() : null;
            if (device != null) {
                getTarget().dockTo(device, device.getTarget());
                ((Lifecycle)getTarget()).onStart();
            }
        }
    }

    /** The main window's active device changed: the view is docked while it shows that device's document. */
    void updateDocked(DeviceHandle target) {
        // Any handle that is not a Device becomes null, which isDockedTo reports as not docked.
        final boolean docked = isDockedTo(target instanceof Device ? (Device) target : null);
        setDocked(docked);
    }

    /**
     * Compares document objects by identity, so an equal but distinct document counts as not
     * docked; a null device or a missing controller also gives false.
     */
    private boolean isDockedTo(Device target) {
        if (target != null) {
            final DocumentViewController docController = (DocumentViewController) target.findObject(DocumentViewController.class);
            if (docController != null) {
                return docController.getDocument() == ((Lifecycle) getTarget()).getDocument();
            }
        }
        return false;
    }

    private MainWindow mainWindow;
    private DocumentIcon dockIcon;
    private boolean refreshPending;

    // Whether the window may be docked into the main window (its type's "dockable" property), and
    // whether it is docked to the device shown there now.
    boolean dockable;
    private boolean docked;
    /**
     * Listeners added here hear every real change made through setDockable.
     */
    private final ChangeSupport dockableListeners = new ChangeSupport();
    /**
     * The one listener installed through setDockableListener, kept so it can be removed when it is
     * replaced.
     */
    private EventListener dockableListener;

    public boolean isDockable() {
        return dockable;
    }

    /** Changes the property and tells its listeners. */
    public void setDockable(final boolean dockable) {
        // Listeners fire only on an actual change, with the new value given before the old one.
        // The field is package-visible, and assigning it directly sends no notification.
        final boolean old = this.dockable;
        if (old != dockable) {
            this.dockable = dockable;
            dockableListeners.fireValueChanged(this, Boolean.valueOf(dockable), Boolean.valueOf(old));
        }
    }

    public void addDockableListener(final EventListener listener) {
        dockableListeners.addListener(listener);
    }

    /** Makes the listener the one the property's type keeps for the window, in place of the last. */
    public void setDockableListener(final EventListener listener) {
        // Removes the previously installed listener before adding the new one, so the old one
        // stops hearing changes; passing null only removes it.
        if (dockableListener != null) {
            dockableListeners.removeListener(dockableListener);
        }
        dockableListener = listener;
        if (listener != null) {
            dockableListeners.addListener(listener);
        }
    }

    void setDocked(final boolean docked) {
        this.docked = docked;
    }

    private boolean active;

    /** Marks the view as the one of the device its panel currently shows, and repaints it. */
    public void setActive(final boolean active) {
        // Repaints only when the value actually changes, so repeated calls with the same value do
        // nothing.
        if (this.active != active) {
            this.active = active;
            repaint();
        }
    }

    public boolean isActive() {
        return active;
    }

    /** The object the view shows, as a view manager hands it from the component the view is for. */
    private Object object;

    private boolean visible;

    @Override
    public void setObject(final Object object) {
        this.object = object;
    }

    /** Shows or hides the view: a hidden view is not painted until it is shown again. */
    @Override
    public void setVisible(final boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            repaint();
        }
    }

    /** Drops the layout computed from the window's properties, so it is laid out and painted again. */
    @Override
    public void invalidate() {
        requestLayout();
        repaint();
    }
}
