package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Lg". It declares no
 * properties of its own.
 */
public class Lg extends Device2<Object> {

    public static final Lg INSTANCE = new Lg();

    private Lg() {
        super("Lg", 0);
    }
}
