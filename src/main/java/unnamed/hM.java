package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hM". It declares no
 * properties of its own.
 */
public class hM extends Device2<Object> {

    public static final hM INSTANCE = new hM();

    private hM() {
        super("hM", 0);
    }
}
