package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ku". It declares no
 * properties of its own.
 */
public class Ku extends Device2<Object> {

    public static final Ku INSTANCE = new Ku();

    private Ku() {
        super("Ku", 0);
    }
}
