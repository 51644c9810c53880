package unnamed;

/**
 * An I/O slot whose source is picked from a list of channel sources. It is as wide as its number
 * of text columns; while it is not editable, the source can't be picked anew.
 */
public class PickedIoSlot extends IoSlot {

    private final boolean showName;
    private RoutingChannel channelSource;
    private int columns;
    private boolean editable = true;

    protected PickedIoSlot(boolean output, boolean showName) {
        super(output);
        this.showName = showName;
    }

    /** A slot for an output port when output is true; showName shows the picked source's name. */
    public static PickedIoSlot create(boolean output, boolean showName) {
        return new PickedIoSlot(output, showName);
    }

    public boolean isShowName() {
        return showName;
    }

    public RoutingChannel getChannelSource() {
        return channelSource;
    }

    /** Shows the given source as the picked one. */
    public void setSource(RoutingChannel source) {
        this.channelSource = source;
        repaint();
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
        repaint();
    }

    public void setMinimumSize(SizePolicy size) {
        getLayout().setMinimumSize(size);
    }

    public void setPreferredSize(SizePolicy size) {
        getLayout().setPreferredSize(size);
    }

    public boolean isEditable() {
        return editable;
    }

    /** Whether the source can be picked anew from the slot. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
