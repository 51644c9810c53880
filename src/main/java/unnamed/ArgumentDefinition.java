package unnamed;

/**
 * An argument of a model method: its name and its type.
 */
public class ArgumentDefinition {

    private final String name;
    private final Object type;

    public ArgumentDefinition(String name, Object type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Object getType() {
        return type;
    }
}
