package unnamed;

/**
 * Descriptor of the scene panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class ScenePanelLayout extends PanelLayout
{
    public static final ScenePanelLayout INSTANCE = new ScenePanelLayout();

    private ScenePanelLayout()
    {
        super("scene_panel_layout", 0);
    }
}
