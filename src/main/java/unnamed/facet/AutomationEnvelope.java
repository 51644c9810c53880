package unnamed.facet;

/**
 * A track item seen as an automation envelope (AbstractTrackBase2.copyAsAutomationEnvelope). Not unnamed.AutomationEnvelope, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface AutomationEnvelope
{
}
