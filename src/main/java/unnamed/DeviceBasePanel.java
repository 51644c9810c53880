/*
 * Builds the panel shown for one device and keeps it in step with the device's state.
 * buildDeviceUi lays out a header with the category icon and a name label, then a body stack that
 * subclasses fill through buildContent, followed by toggle buttons for remote controls and
 * modulators bound to the device's display state. While a device is attached, a state listener
 * swaps its modulator slot through the abstract attachModulators and detachModulators pair.
 * Pointer handling expands a collapsed device on press and toggles expansion on click.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.function.Consumer;

public abstract class DeviceBasePanel extends DeviceUiPanelBase
{
    DeviceFrame mainLayout;
    HeaderBar headerPanel;
    /**
     * Kept in a field so that the very instance registered in onDeviceAttached can be removed
     * again in onDeviceDetached.
     */
    private EventHandler stateListener = pair -> onStateChanged ((ValuePair3) pair);

    protected DeviceBasePanel ()
    {
    }


    private SvgIcon remoteControlsIcon = new SvgIcon ("remote_controls.svg");
    private PaddedBox headerPadding;


    /**
     * Expects a non-null host whose device is non-null. setDevice must come before the header is
     * built, because createNameLabel reads the device back through getDevice.
     */
    protected final void buildDeviceUi (final RemoteControlHost device)
    {
        super.initialize ();
        assert PanelAssert.check (device != null);
        final DeviceModel p = device.getDevice ();
        assert PanelAssert.check (p != null);
        final DeviceDisplayState displayState = p.getDisplayState ();
        setDevice (p);
        final HeaderLayout layout = HeaderLayout.create ();

        // The styled frame is the only entry of a stack that becomes the layout background;
        // addOptionalContent may later add to this same stack.
        this.mainLayout = DeviceFrame
                .create (p.getBackgroundStyle (), p.getBorderStyle (), p.getHeaderStyle (), p.getAccentStyle ());
        mainLayout.setHeightPolicy (SizePolicy.FILL);
        final StackPanel panelStack = StackPanel
                .of (0, new Component[] { mainLayout });

        layout.setBackground ((LayoutNode) panelStack);

        this.headerPanel = HeaderBar.create ();
        headerPanel.setFont ((FontStyle) getTheme ().getFonts ().byName ("Uppercase header"));
        headerPanel.setTextColor ((ColorValue) getTheme ().getColors ().getHeaderColor ());
        headerPanel.setInsets (Insets.none ());
        headerPanel.setAlignment (Alignment.RIGHT);
        headerPanel.setHorizontalAnchor (0.4f);
        headerPanel.setVerticalAnchor (0.5f);
        bind (headerPanel.getIconSlot (),
                new CategoryIcon (p.getCategory ()));
        bind (headerPanel.getTitleSlot (), createNameLabel ());
        // The header sits in a padded box that fills its slot and is centred both ways.
        headerPadding = PaddedBox.forNodeWithMargins (headerPanel, 1, 1, 5, 5);
        headerPadding.setHorizontalAnchor (0.5f);
        headerPadding.setVerticalAnchor (0.5f);
        headerPadding.setFillWidth (true);
        headerPadding.setFillHeight (true);
        layout.setHeader ((LayoutNode) headerPadding);


        // Contents
        final StackPanel contentStack = StackPanel.create (0);
        contentStack.setGap (0.5f);

        // Subclass content goes into the body stack first, so the two toggle buttons always follow
        // it.
        buildContent (contentStack, device);
        // The panel stack is passed here, not the body stack, so any extra content sits with the
        // background frame.
        addOptionalContent (p, panelStack, device);

        final ControlPainter ctrlPainter = ControlPainter.create ();
        bind (ctrlPainter.getIconSlot (), remoteControlsIcon);
        ctrlPainter.setHeightPolicy (SizePolicy.FILL);
        ctrlPainter.setWidthPolicy (SizePolicy.FIT);
        ctrlPainter.setStyleName ("Borderless Hover");
        // The button's active state is bound to the remote-controls visibility of the display
        // state.
        bind (ctrlPainter.getActiveSlot (), displayState.getRemoteControlsVisibility ());
        contentStack.add (ctrlPainter);

        final ControlPainter modulatorsPainter = ControlPainter.create ();
        modulatorsPainter.setHeightPolicy (SizePolicy.FILL);
        modulatorsPainter.setStyleName ("Borderless Hover");
        modulatorsPainter.setWidthPolicy (SizePolicy.FIT);
        // Unlike the remote-controls button, this one is made toggleable.
        modulatorsPainter.setToggleable (true);

        // Icon depends on whether the device has any modulators
        bind (modulatorsPainter.getIconSlot (), new ConditionalIcon
                (p.getModulators ().isEmptyValue (), "modulator_view_empty.svg",
                        "modulator_view.svg"));
        bind (modulatorsPainter.getActiveSlot (), displayState.getModulatorsVisibility ());
        contentStack.add (modulatorsPainter);

        layout.setBody ((LayoutNode) contentStack);
        setRootNode ((LayoutNode) layout);
        setStyleIndex (0);
    }


    public void refreshState (final boolean isSlot, final boolean isPlaceHolder, final boolean isHovered)
    {
        updateLayout ();
        final int visibility = isSlot && isHovered ? 1 : 0;
    }


    /**
     * Adds the host's extra component to the given stack; a null component adds nothing.
     */
    private void addOptionalContent (final DeviceModel p, final StackPanel contentStack, final DeviceHost device)
    {
        final Component extraContent = device.getExtraContent ();
        if( extraContent != null )
        {
            contentStack.add (extraContent);
        }
    }


    /**
     * The label reads category, a separator icon, then name, in that order, for the device already
     * set on the panel.
     */
    protected CompositeText createNameLabel ()
    {
        final DeviceModel p = getDevice ();
        final CompositeText label = new CompositeText ();
        label.append (p.getCategory ());
        label.append (new SvgIcon (" : "));
        label.append (p.getName ());

        return label;
    }


    protected abstract void buildContent (StackPanel parent, DeviceHost device);


    /**
     * Label and effect are fixed from the expansion state when the action is built. For example,
     * expanded true gives the collapse text and a consumer that sets expanded to false. The state
     * is not read again at click time.
     */
    @Override
    protected NamedConsumerWidget getClickAction (final double x, final double y, final PointerContext helper)
    {
        final DeviceDisplayState displayState = getDevice ().getDisplayState ();
        final boolean expanded = displayState.isExpanded ();
        return new NamedConsumerWidget
                (AppContext.translate (expanded ? "mouse.collapse_device.desc" : "mouse.expand_device.desc"),
                        (Consumer<ClickEvent>) event -> displayState.setExpanded (!expanded));
    }


    @Override
    public DropHandler createDropHandler (final double x, final double y, final PointerContext helper, final DoubleRectangle bounds, final int dragState)
    {
        // Drops are handled for the nearest PluginDeviceBase ancestor; position, bounds and drag
        // state are not used.
        return new BrowserActionController ((PluginDeviceBase) findParent (PluginDeviceBase.class));
    }

    protected abstract void attachModulators (final ModulatorSlot slot);

    protected abstract void detachModulators (final ModulatorSlot slot);

    public void onBind ()
    {
    }


    public boolean canCollapse ()
    {
        return false;
    }


    public void onSelected ()
    {
    }


    public void onDeselected ()
    {
    }


    /**
     * Pressing a collapsed device returns a handler that expands it on the first move. An expanded
     * device falls back to the superclass's press handling.
     */
    @Override
    public DragPositionSource getPressHandler (final double x, final double mouseY, final GestureEvent mouseEvent)
    {
        final DeviceDisplayState displayState = boundDevice.getDisplayState ();
        // A collapsed device expands on press
        if( !displayState.isExpanded () )
        {
            return new DeviceToggleHandler (this, displayState);
        }
        return super.getPressHandler (x, mouseY, mouseEvent);
    }


    @Override
    protected void onDeviceAttached (final DeviceModel object)
    {
        // The listener and the modulator slot are added after the superclass attach. Detach undoes
        // them and calls the superclass last.
        super.onDeviceAttached (object);
        object.addStateListener (stateListener);
        final ModulatorSlot slot = object.getModulatorSlot ();
        // A device without a modulator slot simply gets no attach call.
        if( slot != null )
            attachModulators (slot);
    }


    @Override
    protected void onDeviceDetached (final DeviceModel object)
    {

        object.removeStateListener (stateListener);
        final ModulatorSlot slot = object.getModulatorSlot ();
        if( slot != null )
            detachModulators (slot);
        super.onDeviceDetached (object);
    }


    /**
     * The second value is taken as the old slot and is detached first; the first value is the new
     * slot and is attached after. Either side may be null and is then skipped.
     */
    private void onStateChanged (final ValuePair3 pair)
    {
        if( pair.getSecond () != null )
            detachModulators ((ModulatorSlot) pair.getSecond ());
        if( pair.getFirst () != null )
            attachModulators ((ModulatorSlot) pair.getFirst ());
    }

    /** The container the panel sits in: its parent. */
    public Object getContainer ()
    {
        return getParent ();
    }
}
