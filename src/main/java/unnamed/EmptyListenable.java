package unnamed;

/**
 * TODO
 */
public class EmptyListenable {
    public static final EmptyListenable INSTANCE = new EmptyListenable();
}
