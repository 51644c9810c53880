package unnamed;

/**
 * TODO
 */
public interface FilterModel {
}
