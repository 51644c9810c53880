package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUe". It declares no
 * properties of its own.
 */
public class aUe extends Device2<Object> {

    public static final aUe INSTANCE = new aUe();

    private aUe() {
        super("aUe", 0);
    }
}
