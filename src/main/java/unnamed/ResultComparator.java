package unnamed;

import java.util.Comparator;

/**
 * Orders assertions with the most failed tests first, then the most warnings, then by name.
 */
public class ResultComparator implements Comparator<AssertionInfo> {

    @Override
    public int compare(AssertionInfo a, AssertionInfo b) {
        if (a.getErrorCount() != b.getErrorCount())
            return Integer.compare(b.getErrorCount(), a.getErrorCount());
        if (a.getWarningCount() != b.getWarningCount())
            return Integer.compare(b.getWarningCount(), a.getWarningCount());
        return a.getName().compareTo(b.getName());
    }
}
