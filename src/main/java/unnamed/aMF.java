package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMF". It declares no
 * properties of its own.
 */
public class aMF extends Device2<Object> {

    public static final aMF INSTANCE = new aMF();

    private aMF() {
        super("aMF", 0);
    }
}
