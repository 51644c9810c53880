package unnamed;

/**
 * TODO
 */
public class LimitationStateDialog {
}
