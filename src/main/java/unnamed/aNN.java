package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNN". It declares no
 * properties of its own.
 */
public class aNN extends Device2<Object> {

    public static final aNN INSTANCE = new aNN();

    private aNN() {
        super("aNN", 0);
    }
}
