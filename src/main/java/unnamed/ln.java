package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ln". It declares no
 * properties of its own.
 */
public class ln extends Device2<Object> {

    public static final ln INSTANCE = new ln();

    private ln() {
        super("ln", 0);
    }
}
