package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "dw". It declares no
 * properties of its own.
 */
public class dw extends Device2<Object> {

    public static final dw INSTANCE = new dw();

    private dw() {
        super("dw", 0);
    }
}
