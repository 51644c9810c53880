package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dF". It declares no
 * properties of its own.
 */
public class dF extends Device2<Object> {

    public static final dF INSTANCE = new dF();

    private dF() {
        super("dF", 0);
    }
}
