package unnamed;

/**
 * Marker type that TestRunnerCallback extends; it declares no members.
 */
public interface CallbackBase {
}
