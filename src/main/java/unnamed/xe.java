package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "xe". It declares no
 * properties of its own.
 */
public class xe extends Device2<Object> {

    public static final xe INSTANCE = new xe();

    private xe() {
        super("xe", 0);
    }
}
