package unnamed;

/**
 * Controls what a control surface grab does with the input it takes.
 */
public interface GrabController {
}
