package unnamed;

/**
 * A value the studio application is handed by its subclass.
 */
public interface WDY {
}
