package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fb". It declares no
 * properties of its own.
 */
public class fb extends Device2<Object> {

    public static final fb INSTANCE = new fb();

    private fb() {
        super("fb", 0);
    }
}
