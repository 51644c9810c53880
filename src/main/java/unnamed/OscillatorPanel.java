package unnamed;

/**
 * The panel of a classic oscillator of the Surge device: the instances that
 * SurgeClassicOscillatorPanelWidget describes.
 */
public class OscillatorPanel extends ModuleBase2
{
  public OscillatorPanel()
  {
  }

  public static OscillatorPanel create()
  {
    final OscillatorPanel panel = new OscillatorPanel();
    panel.initialize();
    return panel;
  }
}
