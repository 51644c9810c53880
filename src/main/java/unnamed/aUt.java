package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUt". It declares no
 * properties of its own.
 */
public class aUt extends Device2<Object> {

    public static final aUt INSTANCE = new aUt();

    private aUt() {
        super("aUt", 0);
    }
}
