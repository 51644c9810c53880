package unnamed;

/**
 * TODO
 */
public class NoteLane {
}
