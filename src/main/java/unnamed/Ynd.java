package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ynd". It declares no
 * properties of its own.
 */
public class Ynd extends Device2<Object> {

    public static final Ynd INSTANCE = new Ynd();

    private Ynd() {
        super("Ynd", 0);
    }
}
