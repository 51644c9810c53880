/*
 * Declares no members of its own and only extends HookBase.
 */
package unnamed;

public interface TestRunnerHook extends HookBase {
}
