package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "vo". It declares no
 * properties of its own.
 */
public class vo extends Device2<Object> {

    public static final vo INSTANCE = new vo();

    private vo() {
        super("vo", 0);
    }
}
