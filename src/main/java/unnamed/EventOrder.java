package unnamed;

/**
 * TODO
 */
public class EventOrder {
    public static final EventOrder COMPARATOR = new EventOrder();
}
