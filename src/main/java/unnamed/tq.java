package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "tq". It declares no
 * properties of its own.
 */
public class tq extends Device2<Object> {

    public static final tq INSTANCE = new tq();

    private tq() {
        super("tq", 0);
    }
}
