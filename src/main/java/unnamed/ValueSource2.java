package unnamed;

/**
 * An object that holds a value source.
 */
public interface ValueSource2 {

    MeterSource getValue();
}
