package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQV". It declares no
 * properties of its own.
 */
public class aQV extends Device2<Object> {

    public static final aQV INSTANCE = new aQV();

    private aQV() {
        super("aQV", 0);
    }
}
