package unnamed;

/**
 * Type descriptor of the execution test sequences of the nitro test module.
 */
public class ExecutionTestSequence extends Device2
{
    public static final ExecutionTestSequence INSTANCE = new ExecutionTestSequence();

    private ExecutionTestSequence() {
        super("execution_test_sequence", 0);
    }
}
