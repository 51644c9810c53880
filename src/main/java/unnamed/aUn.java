package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUn". It declares no
 * properties of its own.
 */
public class aUn extends Device2<Object> {

    public static final aUn INSTANCE = new aUn();

    private aUn() {
        super("aUn", 0);
    }
}
