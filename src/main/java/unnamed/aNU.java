package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNU". It declares no
 * properties of its own.
 */
public class aNU extends Device2<Object> {

    public static final aNU INSTANCE = new aNU();

    private aNU() {
        super("aNU", 0);
    }
}
