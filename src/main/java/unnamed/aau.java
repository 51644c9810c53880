package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aau". It declares no
 * properties of its own.
 */
public class aau extends Device2<Object> {

    public static final aau INSTANCE = new aau();

    private aau() {
        super("aau", 0);
    }
}
