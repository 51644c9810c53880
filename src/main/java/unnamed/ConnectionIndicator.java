/*
 * Small fixed-size widget that draws the state of a cable port as a gradient bar. The bar is
 * coloured by port kind (note, control or audio), lightened by the activity of the port's
 * connection, and carries a half-width black lane mark for partial channel connections. Pointer
 * hover switches it to CAN_CONNECT, which fills the whole widget and shows a tooltip, and leaving
 * returns it to OFF. On attach it looks up the connection in the project document and subscribes a
 * ConnectionRefreshListener, which repaints and refreshes the tooltip on each change. On detach it
 * unsubscribes and releases the connection.
 */
package unnamed;

import com.drarovan.base.geom.FloatRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.widget.theme.PortColors;
import com.drarovan.flt.widget.theme.PortStyle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.LinearGradient;

public class ConnectionIndicator extends IndicatorWidget {
    /**
     * Public way to build an indicator, since the constructor is protected. init sets defaults and
     * layout, finishCreation completes the widget, and the assertion checks that it reports itself
     * created.
     */
    public static ConnectionIndicator create() {
        ConnectionIndicator indicator = new ConnectionIndicator();
        indicator.init();
        indicator.finishCreation();

        assert Assertions3.check(indicator.isCreated());

        return indicator;
    }

    /**
     * Starts in OFF mode. The listener is created once here so that onAttach and onDetach add and
     * remove the same object.
     */
    protected ConnectionIndicator() {
        this.mode = ConnectMode.OFF;
        this.listener = new ConnectionRefreshListener(this);
    }

    protected final void init() {
        super.initDefaults();
        this.initLayout();
    }

    @Override
    public LongSize getPreferredSize() {
        // A fixed 11 by 7 size; both size policies below are fixed, so layout does not stretch it.
        return createSize(11L, 7L);
    }

    @Override
    public SizePolicy getWidthPolicy() {
        return FixedSizePolicy.get();
    }

    @Override
    public SizePolicy getHeightPolicy() {
        return FixedSizePolicy.get();
    }

    public PortStyle getTheme() {
        // Assumes the widget's style is a PortStyle; any other style makes this cast throw.
        return (PortStyle) super.getStyle();
    }

    public boolean isSidechainPort() {
        return this.getPort() instanceof SidechainPort;
    }

    /**
     * Audio ports report the channel count of their channel layout, and every other port counts as
     * one lane.
     */
    public int getLaneCount() {
        CablePort port = this.getPort();
        return port instanceof AudioCablePort ? ChannelLayouts.getChannelCount(((AudioCablePort) port).getChannelLayout()) : 1;
    }

    @Override
    public void paint(GraphicsContext context) {
        CablePort port = this.getPort();
        // Nothing is drawn while no port is set.
        if (port != null) {
            // With no connection the activity is 0, so the bar keeps its plain colour.
            double activity = this.connection != null ? this.connection.getActivity() : 0.0;
            PortColors colors = this.getTheme().getPortColors();
            boolean showLane;
            Color3 color;
            if (port instanceof NoteCablePort) {
                color = colors.getNoteColor().resolve(this);
                showLane = false;
            } else {
                // For non-note ports the connection is cast to ChannelConnection, and only a
                // partial connection turns on the lane mark.
                ChannelConnection channelConnection = (ChannelConnection) this.connection;
                showLane = channelConnection != null && channelConnection.isPartial();
                if (port instanceof ControlPort) {
                    color = colors.getControlColor().resolve(this);
                } else {
                    color = colors.getAudioColor().resolve(this);
                }
            }

            long margin = this.scaled(2L);
            long barHeight = this.scaled(3L);
            boolean highlighted = this.isHighlighted();
            // in connect mode, draw fullsize connections
            FloatRectangle bounds;
            switch(this.mode) {
                case CAN_CONNECT:
                    bounds = new FloatRectangle(0.0F, 0.0F, this.getWidth(), this.getHeight());
                    break;
                case CANNOT_CONNECT:
                    // Cannot-connect replaces the port colour, so a refused target looks disabled
                    // whatever its kind.
                    color = Color3.DISABLED;
                    bounds = new FloatRectangle(0.0F, 0.0F, this.getWidth(), this.getHeight());
                    break;
                // Example: with width 11, height 7, margin 2 and bar height 3, a highlighted
                // (output) port gets x 2, y 3, width 7, height 4, which is the lower part. A
                // non-highlighted port gets the same bar at y 0.
                default:
                    // not in connect mode, only draw a top or bottom bar
                    bounds = new FloatRectangle(margin, highlighted ? barHeight : 0L, this.getWidth() - 2L * margin, this.getHeight() - barHeight);
            }

            // Activity lightens the colour toward white by up to 0.6; for example, activity 0.5
            // blends 0.3 of white into the port colour.
            Color3 fillColor = color.blend(Color3.WHITE, (float) activity * 0.6F);
            int channelCount = 1;
            Object overlay = null;
            // gradient
            LinearGradient gradient = context.createLinearGradient(0.0D, (double) bounds.getMinY(), 0.0D, (double) bounds.getMaxY());
            // Highlighted ports run from the fill colour at stops 0 and 0.4 to a 40% darker shade
            // at 1, so they are light at the top. Other ports reverse this: dark at 0 and light
            // from 0.6 to 1.
            gradient.addColorStop(highlighted ? 0.0D : 1.0D, fillColor);
            gradient.addColorStop(highlighted ? 0.4D : 0.6D, fillColor);
            gradient.addColorStop(highlighted ? 1.0D : 0.0D, fillColor.blend(Color3.BLACK, 0.4F));
            context.setGradient(gradient);

            // Rounded ports get a 1-unit outline, and the half-unit inset keeps the stroke inside
            // the bounds instead of straddling their edge.
            if (port.isRounded()) {
                // outlined shape
                bounds.inset(0.5F);
                context.addRectangle(bounds);
                context.setLineWidth(1.0D);
                context.stroke();
            } else {
                // filled shape
                context.addRectangle(bounds);
                context.fill();
            }
            // lane indicator
            if (showLane) {
                int inset = 2;
                // Black mark over the right half, inset 2 on top, bottom and right. For a bar at x
                // 2 with width 7 it starts at x 5.5 and is 1.5 wide.
                context.addRect(bounds.getX() + bounds.getWidth() / 2.0F, bounds.getY() + inset, bounds.getWidth() / 2.0F - inset, bounds.getHeight() - 2 * inset);
                context.setColor(Color3.BLACK);
                context.fill();
            }
            // The gradient is released after drawing, so each paint creates and frees its own.
            if (gradient != null) {
                gradient.dispose();
            }
        }
    }
    @Override
    protected void onPointerEnter(final PointerEnterEvent hover) {
        super.onPointerEnter(hover);
        // Entering sets CAN_CONNECT, and setMode then shows the tooltip; leaving sets OFF, which
        // hides it.
        this.setMode(ConnectMode.CAN_CONNECT);
    }
    @Override
    protected void onPointerExit(final PointerExitEvent hover) {
        super.onPointerExit(hover);
        this.setMode(ConnectMode.OFF);
    }

    @Override
    public boolean acceptsPointer() {
        return true;
    }

    public void setMode(final ConnectMode mode) {
        // Only a change across the OFF boundary touches the tooltip; switching between CAN_CONNECT
        // and CANNOT_CONNECT just repaints. Setting the current mode again does nothing at all.
        boolean wasOff = this.mode == ConnectMode.OFF;
        boolean isOff = mode == ConnectMode.OFF;
        boolean offChanged = wasOff != isOff;
        if (mode != this.mode) {
            this.mode = mode;
            if (offChanged) {
                if (this.mode != ConnectMode.OFF) {
                    this.updateTooltip();
                } else {
                    this.hideTooltip();
                }
            }

            this.repaint();
        }
    }

    /**
     * Joins the port name, its description when non-empty and the connection's display name, one
     * per line. Output ports pass 5 as the last tooltip argument, other ports pass 16.
     */
    final void updateTooltip() {
        CablePort port = this.getPort();
        String text = port.getName();
        if (!port.getDescription().isEmpty()) {
            text = text + "\n" + port.getDescription();
        }
        if (null != connection) {
            text = text + "\n" + connection.getDisplayName();
        }
        if (port.isOutput()) {
            this.showTooltip(text, TooltipAnchor.CENTER, TooltipAnchor.BOTTOM, 5L);
        } else {
            this.showTooltip(text, TooltipAnchor.CENTER, TooltipAnchor.BOTTOM, 16L);
        }
    }

    @Override
    protected void onAttach(final AttachEvent event) {
        super.onAttach(event);
        // Only non-output ports get a connection (see isDisabled), so output indicators show no
        // activity and receive no refresh events.
        this.connection = this.findConnection();
        if (this.connection != null) {
            this.connection.addListener(this.listener);
        }
    }

    /**
     * Looks up the connection by the port's index in its owner. Returns null for output ports, for
     * ports without an owner and for ports the owner does not list.
     */
    private NamedItem findConnection() {
        CablePort port = this.getPort();
        if (this.isDisabled()) {
            ParameterOwner owner = port.getOwner();
            if (owner != null) {
                int index = owner.indexOf(port);
                if (index != -1) {
                    ProjectDocument document = this.getConnectionRegistry();
                    return document.getConnection(owner, index);
                }
            }
        }
        return null;
    }

    /**
     * The project document serves as the registry that maps an owner and a port index to a
     * connection.
     */
    private ProjectDocument getConnectionRegistry() {
        return (ProjectDocument) this.getPort().lookup(ProjectDocument.class);
    }

    @Override
    protected void onDetach() {
        // Unsubscribes before the connection is released, then clears the field. A later attach
        // then starts from a fresh lookup, and a repeated detach does nothing.
        if (null != this.connection) {
            this.connection.removeListener(this.listener);
            ProjectDocument document = (ProjectDocument) this.connection.lookup(ProjectDocument.class);
            if (document != null) {
                document.releaseConnection(this.connection);
            }
            this.connection = null;
        }
        super.onDetach();
    }

    /**
     * Output ports count as highlighted, which moves their bar down and flips the gradient;
     * non-output ports count as disabled, the only case that looks up a connection.
     */
    public boolean isHighlighted() {
        return this.getPort().isOutput();
    }

    public boolean isDisabled() {
        return !this.getPort().isOutput();
    }

    @Override
    public ClipSource3 getStyle() {
        return this.getTheme();
    }

    /** Marks a repaint that the refresh listener runs. */
    void setRepainting(boolean repainting) {
        this.repainting = repainting;
    }

    private EventListener listener;
    /**
     * Package-visible so ConnectionRefreshListener can check whether the tooltip needs refreshing.
     */
    ConnectMode mode;
    /**
     * Non-null only between attach and detach of a non-output port.
     */
    private NamedItem connection;
    private boolean repainting;
}
