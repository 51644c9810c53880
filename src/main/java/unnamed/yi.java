package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yi". It declares no
 * properties of its own.
 */
public class yi extends Device2<Object> {

    public static final yi INSTANCE = new yi();

    private yi() {
        super("yi", 0);
    }
}
