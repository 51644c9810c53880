package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ym". It declares no
 * properties of its own.
 */
public class ym extends Device2<Object> {

    public static final ym INSTANCE = new ym();

    private ym() {
        super("ym", 0);
    }
}
