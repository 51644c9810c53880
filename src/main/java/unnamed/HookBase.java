package unnamed;

/**
 * Marker type that TestRunnerHook extends; it declares no members.
 */
public interface HookBase {
}
