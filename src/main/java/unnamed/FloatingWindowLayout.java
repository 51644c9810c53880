package unnamed;

/**
 * Descriptor of the floating window layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class FloatingWindowLayout extends PanelLayout
{
    public static final FloatingWindowLayout INSTANCE = new FloatingWindowLayout();

    private FloatingWindowLayout()
    {
        super("floating_window_layout", 0);
    }
}
