package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ig". It declares no
 * properties of its own.
 */
public class Ig extends Device2<Object> {

    public static final Ig INSTANCE = new Ig();

    private Ig() {
        super("Ig", 0);
    }
}
