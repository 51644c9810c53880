package unnamed;

/**
 * Grid setting, as its callers use it.
 */
public class GridSetting {
    private Object definition;


    public Object getDefinition() {
        return definition;
    }
}
