package unnamed;

/**
 * TODO
 */
public class MatchAnyFilter {
}
