package unnamed;

/**
 * What a matcher found: the value it matched, or for a folder whether its files match.
 */
public class MatchResult {

    public static final MatchResult MATCHES_NO_FILES_IN_DIRECTORY = new MatchResult(null);
    public static final MatchResult MATCHES_SOME_FILES_IN_DIRECTORY = new MatchResult(null);

    private final Object matchedValue;

    public MatchResult(Object matchedValue) {
        this.matchedValue = matchedValue;
    }

    public Object getMatchedValue() {
        return matchedValue;
    }
}
