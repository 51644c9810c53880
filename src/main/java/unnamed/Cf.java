package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Cf". It declares no
 * properties of its own.
 */
public class Cf extends Device2<Object> {

    public static final Cf INSTANCE = new Cf();

    private Cf() {
        super("Cf", 0);
    }
}
