package unnamed;

/**
 * TODO
 */
public class SwitchController {
}
