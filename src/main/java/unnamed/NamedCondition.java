package unnamed;

/**
 * A condition of the device filter language, known by its name: evaluated for a device with an
 * argument, it gives a task that succeeds or fails.
 */
public abstract class NamedCondition {

    private final String name;

    protected NamedCondition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Task evaluate(ConditionContext context, ConditionScope scope, ConditionArgs args, String argument);
}
