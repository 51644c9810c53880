package unnamed;

/**
 * TODO
 */
public class ControllerBank {
}
