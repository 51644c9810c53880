package unnamed;

/**
 * TODO
 */
public class Factory {
    public static final Factory INSTANCE = new Factory();
}
