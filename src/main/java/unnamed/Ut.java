package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ut". It declares no
 * properties of its own.
 */
public class Ut extends Device2<Object> {

    public static final Ut INSTANCE = new Ut();

    private Ut() {
        super("Ut", 0);
    }
}
