package unnamed;

/**
 * The target of commands that the application shows a command view for.
 */
public class CommandTargetImpl implements CommandTarget {
}
