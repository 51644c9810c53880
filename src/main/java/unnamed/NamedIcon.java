package unnamed;

/**
 * An icon given by its name, such as "device/eq"; the empty name shows no icon.
 */
public class NamedIcon implements LabelValue {

    private final String name;

    public NamedIcon(String name) {
        this.name = name != null ? name : "";
    }

    @Override
    public String toString() {
        return name;
    }
}
