package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Vq". It declares no
 * properties of its own.
 */
public class Vq extends Device2<Object> {

    public static final Vq INSTANCE = new Vq();

    private Vq() {
        super("Vq", 0);
    }
}
