package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Cp". It declares no
 * properties of its own.
 */
public class Cp extends Device2<Object> {

    public static final Cp INSTANCE = new Cp();

    private Cp() {
        super("Cp", 0);
    }
}
