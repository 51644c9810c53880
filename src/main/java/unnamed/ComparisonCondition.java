/*
 * Condition that compares through a stored CompareOp; create() initializes it, runs postInit and
 * asserts on the root.
 */
package unnamed;


public class ComparisonCondition extends ConditionBase {

    public static ComparisonCondition create(
        int tweak,
        int port,
        ParamSource src,
        CompareOp compareOp) {
        ComparisonCondition condition = new ComparisonCondition();
        condition.initialize(tweak, port, src, compareOp);

        condition.postInit();
        assert Checks.check(condition.getRoot());
        return condition;
    }

    private CompareOp compareOp;

    protected ComparisonCondition() {
        super();
    }

    protected final void initialize(
        int tweak,
        int port,
        ParamSource src,
        CompareOp compareOp) {

        // compareOp is kept for buildCondition. setupCondition receives the value src resolves for
        // tweak, and then the inherited no-arg initialize runs.
        this.compareOp = compareOp;
        super.setupCondition(src.resolve(tweak), tweak, port, compareOp);
        initialize();
    }


    @Override
    public Condition buildCondition() {
        // Builds a comparison using the compareOp that was given.
        return ConditionFactory.getInstance().create(compareOp, getContext());
    }


    @Override
    public String getLabel() {
        return "";
    }
}
