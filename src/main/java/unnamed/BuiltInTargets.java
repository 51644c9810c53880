package unnamed;

/**
 * The three automation targets a note channel has built in, ahead of the entries of its
 * modulation matrix.
 */
public interface BuiltInTargets {

    AutomationTarget getPrimaryTarget();

    AutomationTarget getSecondaryTarget();

    AutomationTarget getTertiaryTarget();
}
