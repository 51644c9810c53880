package unnamed;

/**
 * The preferences of a note editor: whether its side panels show by default, the tab selected in
 * them, and the grid the editors snap to.
 */
public class EditorPreferences {
    private final BooleanSetting2 defaults = new BooleanSetting2(true);
    private final ValueCell selectedTab = new ValueCell(Integer.valueOf(0));
    private final ValueCell gridMode = new ValueCell(null);

    /** Whether the side panels show. */
    public BooleanSetting2 getDefaults() {
        return defaults;
    }

    /** The index of the tab selected in the side panel. */
    public ValueCell getSelectedTab() {
        return selectedTab;
    }

    /** The grid the expression editors snap to. */
    public ValueCell getGridMode() {
        return gridMode;
    }
}
