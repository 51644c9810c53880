package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aQe". It declares no
 * properties of its own.
 */
public class aQe extends Device2<Object> {

    public static final aQe INSTANCE = new aQe();

    private aQe() {
        super("aQe", 0);
    }
}
