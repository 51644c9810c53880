package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aek". It declares no
 * properties of its own.
 */
public class aek extends Device2<Object> {

    public static final aek INSTANCE = new aek();

    private aek() {
        super("aek", 0);
    }
}
