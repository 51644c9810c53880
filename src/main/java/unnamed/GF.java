package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "GF". It declares no
 * properties of its own.
 */
public class GF extends Device2<Object> {

    public static final GF INSTANCE = new GF();

    private GF() {
        super("GF", 0);
    }
}
