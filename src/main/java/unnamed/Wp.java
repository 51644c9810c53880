package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Wp". It declares no
 * properties of its own.
 */
public class Wp extends Device2<Object> {

    public static final Wp INSTANCE = new Wp();

    private Wp() {
        super("Wp", 0);
    }
}
