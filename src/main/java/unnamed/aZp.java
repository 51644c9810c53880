package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aZp". It declares no
 * properties of its own.
 */
public class aZp extends Device2<Object> {

    public static final aZp INSTANCE = new aZp();

    private aZp() {
        super("aZp", 0);
    }
}
