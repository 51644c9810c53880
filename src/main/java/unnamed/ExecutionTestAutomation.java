package unnamed;

/**
 * Type descriptor of the execution test automations of the nitro test module.
 */
public class ExecutionTestAutomation extends Device2
{
    public static final ExecutionTestAutomation INSTANCE = new ExecutionTestAutomation();

    private ExecutionTestAutomation() {
        super("execution_test_automation", 0);
    }
}
