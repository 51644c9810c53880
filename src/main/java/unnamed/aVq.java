package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVq". It declares no
 * properties of its own.
 */
public class aVq extends Device2<Object> {

    public static final aVq INSTANCE = new aVq();

    private aVq() {
        super("aVq", 0);
    }
}
