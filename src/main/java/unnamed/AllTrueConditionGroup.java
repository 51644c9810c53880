package unnamed;

import java.util.List;

public class AllTrueConditionGroup extends ConditionGroup {

    public AllTrueConditionGroup() {
        super();
    }

    public AllTrueConditionGroup(MeterSource... sources) {
        super(sources);
    }

    @Override
    protected boolean allTrue(List list) {
        boolean result = true;
        // Stops at the first false value, so later sources are not read; an empty list yields
        // true. Each value must be a Boolean.
        for (MeterSource source : (List<MeterSource>) list) {
            result = result && (Boolean) source.getValue();
            if (!result) {
                return false;
            }
        }
        return result;
    }
}
