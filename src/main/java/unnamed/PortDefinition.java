package unnamed;

/**
 * Port definition, as its callers use it.
 */
public class PortDefinition {
    private Object description;
    private Object name;


    public Object getDescription() {
        return description;
    }

    public Object getName() {
        return name;
    }
}
