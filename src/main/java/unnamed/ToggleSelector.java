/*
 * Selector component that stores its settings: the meter source and message list it is built with,
 * then a label provider, decoration, control width, fill flag and tooltip. Changing the decoration
 * or the label provider also repaints it; the other setters only store their value.
 */
package unnamed;

/**
 * Toggle selector widget, as its callers build and set it up.
 */
public class ToggleSelector extends Component {
    private LabelProvider labelProvider;
    private RadioDecoration decoration;
    private ControlWidth controlWidth;
    private boolean fillWidth;
    private String tooltip;
    private MeterSource meterSource;
    private MessageList messageList;

    /**
     * Neither argument is checked, so null values are kept as they are.
     */
    public ToggleSelector(MeterSource meterSource, MessageList messageList) {
        this.meterSource = meterSource;
        this.messageList = messageList;
    }

    public void setControlWidth(ControlWidth controlWidth) {
        this.controlWidth = controlWidth;
    }

    public void setFillWidth(boolean flag) {
        this.fillWidth = flag;
    }

    public void setTooltip(String text) {
        this.tooltip = text;
    }

    public static ToggleSelector create(MeterSource meterSource, MessageList messageList) {
        return new ToggleSelector(meterSource, messageList);
    }

    public void setDecoration(RadioDecoration decoration) {
        this.decoration = decoration;
        repaint();
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }
}
