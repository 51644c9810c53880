package unnamed;

/**
 * What a ruler panel is set to: whether its level ruler is marked for the meter type chosen in
 * the preferences, or for peak and RMS.
 */
public interface RulerPanelSettings {

    boolean usesPreferredMeterType();
}
