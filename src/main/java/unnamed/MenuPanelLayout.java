package unnamed;

/**
 * Descriptor of the menu panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class MenuPanelLayout extends PanelLayout
{
    public static final MenuPanelLayout INSTANCE = new MenuPanelLayout();

    private MenuPanelLayout()
    {
        super("menu_panel_layout", 0);
    }
}
