package unnamed;

/**
 * Lets the user set the flags of an editor's device.
 */
public class FlagSelector extends Component {

    private DevicePropertyEditor editor;
    private DeviceFlagAdapter adapter;

    protected FlagSelector() {
    }

    public static FlagSelector create(final DevicePropertyEditor editor, final DeviceFlagAdapter adapter) {
        final FlagSelector selector = new FlagSelector();
        selector.editor = editor;
        selector.adapter = adapter;
        return selector;
    }

    /** Shows the editor's current value again. */
    public void update() {
        repaint();
    }
}
