package unnamed;

/**
 * TODO
 */
public interface CoreItem {
}
