package unnamed;

/**
 * Pair condition, as its callers use it.
 */
public class PairCondition {
    private Listenable listenable;
    private AllTrueConditionGroup allTrueConditionGroup;

    public PairCondition(Listenable listenable, AllTrueConditionGroup allTrueConditionGroup) {
        this.listenable = listenable;
        this.allTrueConditionGroup = allTrueConditionGroup;
    }

}
