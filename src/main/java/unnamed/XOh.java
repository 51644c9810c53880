package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "XOh". It declares no
 * properties of its own.
 */
public class XOh extends Device2<Object> {

    public static final XOh INSTANCE = new XOh();

    private XOh() {
        super("XOh", 0);
    }
}
