package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVw". It declares no
 * properties of its own.
 */
public class aVw extends Device2<Object> {

    public static final aVw INSTANCE = new aVw();

    private aVw() {
        super("aVw", 0);
    }
}
