package unnamed;

/**
 * TODO
 */
public interface IndexedValue2 {
}
