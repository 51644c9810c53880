package unnamed;

/**
 * Lets the user pick one of the color options of an editor.
 */
public class ColorSelector extends Component {

    private DevicePropertyEditor editor;
    private ColorOption[] options;
    private ColorChangeHandler handler;

    protected ColorSelector() {
    }

    public static ColorSelector create(final DevicePropertyEditor editor, final ColorOption[] options,
        final ColorChangeHandler handler) {
        final ColorSelector selector = new ColorSelector();
        selector.editor = editor;
        selector.options = options.clone();
        selector.handler = handler;
        return selector;
    }

    /** Shows the editor's current value again. */
    public void update() {
        repaint();
    }
}
