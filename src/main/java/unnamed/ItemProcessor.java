package unnamed;

/**
 * TODO
 */
public interface ItemProcessor {
}
