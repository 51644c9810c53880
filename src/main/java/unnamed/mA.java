package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mA". It declares no
 * properties of its own.
 */
public class mA extends Device2<Object> {

    public static final mA INSTANCE = new mA();

    private mA() {
        super("mA", 0);
    }
}
