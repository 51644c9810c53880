/*
 * A marker subtype of TargetBase that declares no members of its own.
 */
package unnamed;

public interface AutomationTarget2 extends TargetBase {
}
