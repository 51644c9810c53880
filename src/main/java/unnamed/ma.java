package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ma". It declares no
 * properties of its own.
 */
public class ma extends Device2<Object> {

    public static final ma INSTANCE = new ma();

    private ma() {
        super("ma", 0);
    }
}
