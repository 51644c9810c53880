package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Gt". It declares no
 * properties of its own.
 */
public class Gt extends Device2<Object> {

    public static final Gt INSTANCE = new Gt();

    private Gt() {
        super("Gt", 0);
    }
}
