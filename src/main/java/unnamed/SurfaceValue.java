package unnamed;

/**
 * The initial value of one value of a control surface, by name: what the surface's driver is
 * matched with when its context is made (the matched value is the value).
 */
public class SurfaceValue extends MatchResult {

    private final String name;
    private final String value;

    public SurfaceValue(String name, String value) {
        super(value);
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
