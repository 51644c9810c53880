package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "hGF". It declares no
 * properties of its own.
 */
public class hGF extends Device2<Object> {

    public static final hGF INSTANCE = new hGF();

    private hGF() {
        super("hGF", 0);
    }
}
