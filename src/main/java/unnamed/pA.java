package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pA". It declares no
 * properties of its own.
 */
public class pA extends Device2<Object> {

    public static final pA INSTANCE = new pA();

    private pA() {
        super("pA", 0);
    }
}
