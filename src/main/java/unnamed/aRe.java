package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRe". It declares no
 * properties of its own.
 */
public class aRe extends Device2<Object> {

    public static final aRe INSTANCE = new aRe();

    private aRe() {
        super("aRe", 0);
    }
}
