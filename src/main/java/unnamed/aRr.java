package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRr". It declares no
 * properties of its own.
 */
public class aRr extends Device2<Object> {

    public static final aRr INSTANCE = new aRr();

    private aRr() {
        super("aRr", 0);
    }
}
