/*
 * Holds up to three sets, of which at least one must be non-null, and any non-null set must be
 * non-empty. The getters return them in constructor order, whatever their field names. The two
 * union methods join the second set with the first or with the third. Neither copies the input
 * when only one side exists: it returns that set itself, or null when both sides are null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SetGroup
{
    private final Set secondary;
    private final Set tertiary;
    private final Set primary;
    
    public SetGroup(Set first, Set second, Set third)
    {
        assert FileNotificationChecks.requireOther(first != null || second != null || third != null);
        assert FileNotificationChecks.requireOther(first != null ? !first.isEmpty() : true);
        assert FileNotificationChecks.requireOther(second != null ? !second.isEmpty() : true);
        assert FileNotificationChecks.requireOther(third != null ? !third.isEmpty() : true);
        secondary = first;
        tertiary = second;
        primary = third;
    }

    public Set getPrimary()
    {
        // Returns the constructor's first set, held in the field named secondary.
        return secondary;
    }

    public Set getSecondary()
    {
        return tertiary;
    }

    public Set getTertiary()
    {
        // Returns the constructor's third set, held in the field named primary.
        return primary;
    }

    public Set getUnion()
    {
        // With the first set null, the result is the second set itself or null, and no new set is
        // made.
        if (secondary == null)
        {
	    if (tertiary == null)
	    {
	        return null;
	    } else
	    {
	        return tertiary;
	    }
        }
        assert FileNotificationChecks.requireOther(secondary != null);
        assert FileNotificationChecks.requireOther(!secondary.isEmpty());
        if (tertiary == null)
        {
            return secondary;
        }
        assert FileNotificationChecks.requireOther(tertiary != null);
        assert FileNotificationChecks.requireOther(!tertiary.isEmpty());
        // Sized to the sum of both sizes; first {a,b} and second {b,c} give a new set {a,b,c}.
        Set set = new HashSet(secondary.size() + tertiary.size());
        set.addAll(secondary);
        set.addAll(tertiary);
        return set;
    }

    public Set getTertiaryUnion()
    {
        // With the third set null, the result is the second set itself or null.
        if (primary == null)
        {
	    if (tertiary == null)
	    {
	        return null;
	    } else
	    {
	        return tertiary;
	    }
        }
        assert FileNotificationChecks.requireOther(primary != null);
        assert FileNotificationChecks.requireOther(!primary.isEmpty());
        if (tertiary == null)
        {
            return primary;
        }
        assert FileNotificationChecks.requireOther(tertiary != null);
        assert FileNotificationChecks.requireOther(!tertiary.isEmpty());
        // Third {x} and second {y} give a new set {x,y}; the inputs are not changed.
        Set set = new HashSet(primary.size() + tertiary.size());
        set.addAll(primary);
        set.addAll(tertiary);
        return set;
    }
}
