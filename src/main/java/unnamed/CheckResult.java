package unnamed;

/**
 * What a check found, more closely than its status.
 */
public enum CheckResult {
    FILE_COMPARISON_PASSED;

    /**
     * The status of a check that passed.
     */
    public static final CheckStatus ALL_GOOD = CheckStatus.ALL_GOOD;
}
