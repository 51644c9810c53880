package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "awA". It declares no
 * properties of its own.
 */
public class awA extends Device2<Object> {

    public static final awA INSTANCE = new awA();

    private awA() {
        super("awA", 0);
    }
}
