package unnamed;

/**
 * A condition that holds while both of its parts hold: a value and a group of further conditions.
 */
public class PairCondition extends AllTrueConditionGroup {

    public PairCondition(Listenable listenable, AllTrueConditionGroup allTrueConditionGroup) {
        super(listenable, allTrueConditionGroup);
    }
}
