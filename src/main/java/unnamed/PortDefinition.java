package unnamed;

/**
 * Port definition, as its callers use it.
 */
public class PortDefinition {
    private String description;
    private String name;


    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
