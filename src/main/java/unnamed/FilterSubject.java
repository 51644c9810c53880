package unnamed;

/**
 * What a rule-filtered entry is matched against: the state of a group of tracks.
 */
public interface FilterSubject {

    int getChildCount();

    boolean getMuted();

    boolean isSoloed();

    boolean isLocked();

    boolean isArmed();

    boolean matchesScope(ScopeFilter scope);
}
