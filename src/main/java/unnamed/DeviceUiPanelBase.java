package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Base of the panels that show one device (DeviceBasePanel): the bound device, its attach/detach
 * hooks, the root layout node and style index, and the pointer hooks a device panel answers.
 * Split off PanelBase by role (the device-panel role).
 */
public abstract class DeviceUiPanelBase extends PanelBase
{
    /** The device the panel shows, or null. */
    protected DeviceModel boundDevice;
    private LayoutNode rootNode;
    private int styleIndex;

    /**
     * Sets up a window that a device panel opens (it hands itself over as the params): the base
     * set-up, and the track container of the opening panel, which the window is for.
     */
    protected void init (final WindowParams params)
    {
        setupBase ();
        if (params instanceof PanelBase)
        {
            setTrackContainer (((PanelBase) params).getTrackContainer ());
            // The window is built in the context of the panel that opens it.
            setContext (((PanelBase) params).getContext ());
        }
    }

    /** The context the window is built in: a panel context (the opening panel's), or null with none. */
    @Override
    public PanelContext getContext ()
    {
        final Object context = super.getContext ();
        return context instanceof PanelContext ? (PanelContext) context : null;
    }

    /** Binds the panel to the device: the old one is detached first, then the new one attached. */
    public void setDevice (final DeviceModel device)
    {
        if (device == boundDevice)
            return;
        final DeviceModel old = boundDevice;
        if (old != null)
            onDeviceDetached (old);
        boundDevice = device;
        if (device != null)
            onDeviceAttached (device);
        repaint ();
    }

    public DeviceModel getDevice ()
    {
        return boundDevice;
    }

    /** Runs when a device is bound to the panel. */
    protected void onDeviceAttached (final DeviceModel device)
    {
        invalidateLayout ();
    }

    /** Runs when the panel lets go of a device. */
    protected void onDeviceDetached (final DeviceModel device)
    {
        invalidateLayout ();
    }

    /** The node the panel lays out and paints as its content. */
    protected void setRootNode (final LayoutNode node)
    {
        rootNode = node;
        setPaintable ((Paintable) node);
        invalidateLayout ();
    }

    public LayoutNode getRootNode ()
    {
        return rootNode;
    }

    protected void setStyleIndex (final int styleIndex)
    {
        if (this.styleIndex == styleIndex)
            return;
        this.styleIndex = styleIndex;
        repaint ();
    }

    public int getStyleIndex ()
    {
        return styleIndex;
    }

    /** The action a click at the point runs; a plain device panel has none. */
    protected NamedConsumerWidget getClickAction (final double x, final double y, final PointerContext helper)
    {
        return null;
    }

    /** The handler for a drop at the point; a plain device panel takes no drops. */
    public DropHandler createDropHandler (final double x, final double y, final PointerContext helper, final DoubleRectangle bounds, final int dragState)
    {
        return null;
    }

    /** The handler a press at the point hands on to; a plain device panel has none. */
    public DragPositionSource getPressHandler (final double x, final double y, final GestureEvent event)
    {
        return null;
    }

    /** Where the panel answers hits: its own area, in its own coordinates. */
    public DoubleRectangle getHitArea ()
    {
        return new DoubleRectangle (0, 0, getWidth (), getHeight ());
    }

    /**
     * Takes the state of the panel that hosts it: the style index follows highlight and focus
     * (0 plain, 1 highlighted, 2 highlighted and focused) and the display mode is kept.
     */
    public void update (final boolean highlighted, final int displayMode, final boolean focused)
    {
        setDisplayMode (displayMode);
        setStyleIndex (highlighted ? focused ? 2 : 1 : 0);
        invalidateLayout ();
    }

    /** Drops the highlight/focus state the host gave the panel. */
    public void clearState ()
    {
        setStyleIndex (0);
        invalidateLayout ();
    }
}
