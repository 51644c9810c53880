package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUq". It declares no
 * properties of its own.
 */
public class aUq extends Device2<Object> {

    public static final aUq INSTANCE = new aUq();

    private aUq() {
        super("aUq", 0);
    }
}
