package unnamed;

/**
 * Control that exposes enabled state, refresh and a handle.
 */
public interface StatefulControl extends LabeledPreferences
{

     boolean isEnabled();

     void refresh();

     ControlHandle getHandle();

}
