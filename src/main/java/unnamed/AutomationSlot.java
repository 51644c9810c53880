package unnamed;

/**
 * The automation of a parameter in one modulation mode (absolute, additive or multiplicative), as
 * a clip holds it: its curve.
 */
public interface AutomationSlot {
    AutomationCurve getAutomation();
}
