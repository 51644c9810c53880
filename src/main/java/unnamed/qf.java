package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "qf". It declares no
 * properties of its own.
 */
public class qf extends Device2<Object> {

    public static final qf INSTANCE = new qf();

    private qf() {
        super("qf", 0);
    }
}
