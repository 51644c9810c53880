package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mm". It declares no
 * properties of its own.
 */
public class mm extends Device2<Object> {

    public static final mm INSTANCE = new mm();

    private mm() {
        super("mm", 0);
    }
}
