package unnamed;

/**
 * Descriptor of the keyboard panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class KeyboardPanelLayout extends PanelLayout
{
    public static final KeyboardPanelLayout INSTANCE = new KeyboardPanelLayout();

    private KeyboardPanelLayout()
    {
        super("keyboard_panel_layout", 0);
    }
}
