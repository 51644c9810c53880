package unnamed;

/**
 * The initial value of one value of a control surface, by name.
 */
public class SurfaceValue {

    private final String name;
    private final String value;

    public SurfaceValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
