package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aVn". It declares no
 * properties of its own.
 */
public class aVn extends Device2<Object> {

    public static final aVn INSTANCE = new aVn();

    private aVn() {
        super("aVn", 0);
    }
}
