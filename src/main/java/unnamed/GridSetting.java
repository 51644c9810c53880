package unnamed;

/**
 * Grid setting, as its callers use it.
 */
public class GridSetting {
    private ValueDefinition definition;


    public ValueDefinition getDefinition() {
        return definition;
    }
}
