package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hF". It declares no
 * properties of its own.
 */
public class hF extends Device2<Object> {

    public static final hF INSTANCE = new hF();

    private hF() {
        super("hF", 0);
    }
}
