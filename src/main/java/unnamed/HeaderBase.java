package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * Base of the header shown above a nested device chain. It is set up from the selection item whose
 * source is the chain, keeps the device state it paints from and binds its labels to paths below
 * the chain. Drops are answered by the subclass for sessions; drag sources arrive through the
 * DropTarget methods.
 */
public abstract class HeaderBase extends Component {
    /** Whether a drag over the header highlights it. */
    protected boolean highlighted;

    private NestedDeviceChain item;
    private DeviceState deviceState;
    private boolean initialized;

    protected void setup(final NestedDeviceChain item) {
        this.item = item;
    }

    /** Makes the state the header paints from; runs once, after setup. */
    protected void initChildren() {
        deviceState = new DeviceState();
    }

    /** Checks that setup and initChildren ran, and marks the header ready. */
    public void validate() {
        assert Assertions3.check(item != null && deviceState != null);
        initialized = item != null && deviceState != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The path, below the chain, of the name the header shows. */
    protected String getNamePath() {
        return "device_chain.name";
    }

    /** Binds target to the value at path below the header's chain. */
    protected void bind(final Object target, final String path) {
        addBinding(ItemBinding.create(path, target));
    }

    /** The chain of the header's selection item, or null. */
    public DeviceChain getDeviceChain() {
        final Object source = item != null ? item.getDeviceChain() : null;
        return source instanceof DeviceChain ? (DeviceChain) source : null;
    }

    /** The device count and colour of the chain, or null without a chain. */
    public ChainState getChainState() {
        final DeviceChain chain = getDeviceChain();
        return chain != null ? new ChainState(chain) : null;
    }

    /** The area that shows the header's title: its content. */
    public Component getTitleArea() {
        return getContentComponent();
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    /** A header is selected while it has the focus. */
    public boolean isSelected() {
        return isFocused();
    }

    protected void setEnabledState(final boolean enabled) {
        setEnabled(enabled);
        repaint();
    }

    public abstract String getTooltip(double x, double y);

    public abstract String getDeviceCountText(double x, double y);

    public abstract boolean isClickable();

    protected abstract void onPress(PressEvent pressEvent);

    protected abstract void onRelease(ReleaseEvent releaseEvent);

    public abstract boolean acceptsDataSource(Session source);

    public abstract Element2 getInsertionPoint(Session source, DropContext context);

    public boolean acceptsDataSource(final DataSource dataSource) {
        return acceptsDataSource((Session) dataSource);
    }

    public Element2 getInsertionPoint(final DataSource dataSource, final DragEventBase dragEvent) {
        return getInsertionPoint((Session) dataSource, dragEvent::getX);
    }

    /** What the header shows of its chain: how many devices it holds and how deep it is nested. */
    public static final class ChainState {
        private final DeviceChain chain;

        ChainState(final DeviceChain chain) {
            this.chain = chain;
        }

        public int getDeviceCount() {
            return chain.getDevices().size();
        }

        /** The colour index: the number of devices the chain is nested in. */
        public int getColorIndex() {
            int depth = 0;
            for (ChainDevice owner = chain.getOwnerDevice(); owner != null; ) {
                depth++;
                final DeviceChain outer = owner.getDeviceChain();
                owner = outer != null ? outer.getOwnerDevice() : null;
            }
            return depth;
        }
    }
}
