package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ru". It declares no
 * properties of its own.
 */
public class ru extends Device2<Object> {

    public static final ru INSTANCE = new ru();

    private ru() {
        super("ru", 0);
    }
}
