package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ik". It declares no
 * properties of its own.
 */
public class Ik extends Device2<Object> {

    public static final Ik INSTANCE = new Ik();

    private Ik() {
        super("Ik", 0);
    }
}
