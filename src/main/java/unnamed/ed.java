package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ed". It declares no
 * properties of its own.
 */
public class ed extends Device2<Object> {

    public static final ed INSTANCE = new ed();

    private ed() {
        super("ed", 0);
    }
}
