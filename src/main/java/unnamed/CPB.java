package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CPB". It declares no
 * properties of its own.
 */
public class CPB extends Device2<Object> {

    public static final CPB INSTANCE = new CPB();

    private CPB() {
        super("CPB", 0);
    }
}
