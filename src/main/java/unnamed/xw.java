package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xw". It declares no
 * properties of its own.
 */
public class xw extends Device2<Object> {

    public static final xw INSTANCE = new xw();

    private xw() {
        super("xw", 0);
    }
}
