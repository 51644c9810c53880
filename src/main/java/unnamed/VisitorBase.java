package unnamed;

/**
 * TODO
 */
public interface VisitorBase {
}
