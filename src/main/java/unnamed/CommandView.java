package unnamed;

/**
 * The view of the commands of a command target.
 */
public class CommandView {

    private final CommandTargetImpl target;

    private CommandView(CommandTargetImpl target) {
        this.target = target;
    }

    public static CommandView create(CommandTargetImpl target) {
        assert Assert.check(target != null);
        return new CommandView(target);
    }
}
