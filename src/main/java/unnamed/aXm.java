package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aXm". It declares no
 * properties of its own.
 */
public class aXm extends Device2<Object> {

    public static final aXm INSTANCE = new aXm();

    private aXm() {
        super("aXm", 0);
    }
}
