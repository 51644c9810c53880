package unnamed;

/**
 * A size of a control that the toolbars and panels share, by name: small, regular or compact.
 */
public class SizePreset extends Sizing {

    private final String name;

    public SizePreset(String name, long pixels) {
        super(pixels);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
