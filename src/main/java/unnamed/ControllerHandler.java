package unnamed;

/**
 * TODO
 */
public class ControllerHandler {
}
