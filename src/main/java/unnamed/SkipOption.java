package unnamed;

/**
 * TODO
 */
public class SkipOption {
}
