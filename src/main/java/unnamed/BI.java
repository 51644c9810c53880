package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "BI". It declares no
 * properties of its own.
 */
public class BI extends Device2<Object> {

    public static final BI INSTANCE = new BI();

    private BI() {
        super("BI", 0);
    }
}
