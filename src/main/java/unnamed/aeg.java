package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aeg". It declares no
 * properties of its own.
 */
public class aeg extends Device2<Object> {

    public static final aeg INSTANCE = new aeg();

    private aeg() {
        super("aeg", 0);
    }
}
