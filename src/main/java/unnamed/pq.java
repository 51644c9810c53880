package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "pq". It declares no
 * properties of its own.
 */
public class pq extends Device2<Object> {

    public static final pq INSTANCE = new pq();

    private pq() {
        super("pq", 0);
    }
}
