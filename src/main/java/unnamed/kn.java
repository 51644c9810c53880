package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kn". It declares no
 * properties of its own.
 */
public class kn extends Device2<Object> {

    public static final kn INSTANCE = new kn();

    private kn() {
        super("kn", 0);
    }
}
