/*
 * Declares no members of its own and only extends CallbackBase.
 */
package unnamed;

public interface TestRunnerCallback extends CallbackBase {
}
