package unnamed;

public interface QueryMatcher {
}
