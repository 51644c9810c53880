/*
 * Header widget for a nested device chain. It shows the device count, the chain name and a fold
 * triangle in a padded row. It also acts as a drop target that inserts devices at the chain's end.
 * Press, selection, highlight and enabled changes all end in refresh, which recolours the
 * background, label, count and icon. Instances come from create, which builds, initializes and
 * validates the header.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;

public class NestedDeviceChainHeader extends HeaderBase implements DropTarget {

    private boolean pressed;

    private PaddedBox column;

    private TextLabel label;

    private CountLabel countLabel;

    private Icon foldIcon;

    /**
     * The constructor is protected and leaves every child null, so create is the way to get a
     * usable header. The isInitialized check runs only with assertions enabled.
     */
    public static NestedDeviceChainHeader create(NestedDeviceChain ui) {
        NestedDeviceChainHeader header = new NestedDeviceChainHeader();
        header.initialize(ui);
        header.validate();
        assert Assertions3.check(header.isInitialized());
        return header;
    }

    protected NestedDeviceChainHeader() {
    }

    protected final void initialize(NestedDeviceChain ui) {
        // Parent setup and initChildren run before any child exists. The closing refresh reads
        // label, countLabel, column and foldIcon, so all four must be assigned before it.
        super.setup(ui);
        initChildren();
        label = TextLabel.create();
        bind(label.textProperty(), getNamePath());
        label.setAlignment(Anchor.CENTER);
        label.setFont("Bold Smaller");
        countLabel = CountLabel.create();
        countLabel.setMargin(Spacing.standard());
        // Bound to the chain's device count path, so the number follows devices as they are added
        // or removed.
        bind(countLabel.valueProperty(), "nested_device_chain.device_chain.devices.count");
        PanelLayout2 panelLayout = PanelLayout2.createRow();
        panelLayout.add(countLabel);
        panelLayout.add(EditorStyle.fill(label, true, true));
        panelLayout.setSpacing(Spacing.standard());
        foldIcon = Icon.fromFile("fold_triangle_right_filled.svg");
        foldIcon.setAlignment(Anchor.RIGHT);
        foldIcon.setState(IconStates.normal);
        foldIcon.setHoverState(IconStates.hovered);
        panelLayout.add(foldIcon);
        column = PaddedBox.wrap(panelLayout, 3);
        setContent((Widget) column);
        refresh();
    }

    @Override
    public boolean acceptsDataSource(Session source) {
        // Accepts only DeviceInsertionTarget sources, which rules out every other drag source.
        return source instanceof DeviceInsertionTarget;
    }

    public DeviceChainInsertionPoint createInsertionPoint(Session source, DropContext context) {
        ParamSet paramSet = getDeviceChain().getInsertionTarget();
        // A null point means no drop is offered on a read-only chain.
        if (paramSet.isReadOnly())
            return null;
        // insert at the end of the nested chain
        DomainAware domainAware = ((MidiNoteTarget) paramSet.getAncestor(MidiNoteTarget.class)).
                getChainContent().getEndPosition();
        // Index paramSet.size() places the device after the last one. For example, a chain of 4
        // devices inserts at index 4.
        return new DeviceChainInsertionPoint(paramSet, paramSet.size(),
                domainAware);
    }

    @Override
    public void onInteractionChanged(Target3 target3) {
        // Highlighted while a drag target is present, and cleared when the target becomes null.
        setHighlighted(target3 != null);
    }

    private void setHighlighted(boolean highlighted) {
        // Refreshes only on a real change, so repeated reports of the same state cause no extra
        // redraw.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            refresh();
        }
    }

    @Override
    protected void setEnabledState(boolean enabled) {
        super.setEnabledState(enabled);
        refresh();
    }

    @Override
    public String getTooltip(double x, double y) {
        return getDeviceChain().getName();
    }

    @Override
    public String getDeviceCountText(double x, double y) {
        int deviceCount = getChainState().getDeviceCount();
        // For example, 0 gives "empty", 1 gives "1 device" and 3 gives "3 devices".
        if (deviceCount == 0)
            return "empty";
        if (deviceCount == 1)
            return "1 device";
        return deviceCount + " devices";
    }

    void refresh() {
        DeviceState state = getDeviceState();
        Color3 color3 = Colors
                .forIndex((getChainState() != null) ? getChainState().getColorIndex() : 0);
        ChangeEvent2 changeEvent2 = state.getForeground();
        state.getAccent();
        boolean selected = isSelected();
        countLabel.setSelected(selected);
        // A selected header swaps to the selected background, and the fold icon takes the
        // foreground colour instead of the icon colour.
        column.setBackground(selected ?
                (Color2) state.getSelectedBackground() : (Color2) state
                .getBackground());
        label.setColor((Color2) changeEvent2);
        // While highlighted, the count uses the foreground resolved against this header; otherwise
        // it uses the chain's palette colour.
        countLabel.setColor(highlighted ?
                changeEvent2.resolve(this) : color3);

        foldIcon.setColor(selected ? (Color2) changeEvent2 :
                (Color2) state.getIconColor());
        foldIcon.setPressed(pressed);
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    protected void onPress(PressEvent pressEvent) {
        // Press and release only toggle the icon's pressed look through refresh.
        pressed = true;
        refresh();
    }

    @Override
    protected void onRelease(ReleaseEvent releaseEvent) {
        pressed = false;
        refresh();
    }

    @Override
    public Element2 getInsertionPoint(Session source, DropContext context) {
        // Delegates to createInsertionPoint, so this can return null for read-only chains.
        return createInsertionPoint(source, context);
    }
}
