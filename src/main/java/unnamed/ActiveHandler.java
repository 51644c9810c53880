package unnamed;

/**
 * TODO
 */
public class ActiveHandler {
}
