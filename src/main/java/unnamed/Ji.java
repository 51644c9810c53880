package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ji". It declares no
 * properties of its own.
 */
public class Ji extends Device2<Object> {

    public static final Ji INSTANCE = new Ji();

    private Ji() {
        super("Ji", 0);
    }
}
