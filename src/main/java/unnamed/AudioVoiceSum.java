/*
 * Creates the view through createInstance, which runs initialize and then build on the new object
 * and asserts that it is ready.
 */
package unnamed;

public class AudioVoiceSum extends AbstractViewBase2
{
  public static AudioVoiceSum createInstance()
  {
    AudioVoiceSum audiovoicesum;
    audiovoicesum = new AudioVoiceSum();
    audiovoicesum.initialize();
    audiovoicesum.build();
    assert Assertions.isTrue(audiovoicesum.isReady());
    return audiovoicesum;
  }

  protected AudioVoiceSum()
  {
  }

  protected final void initialize()
  {
    super.setupBase();
    lockState();
    setLabel("Audio Voice Sum");
  }

  @Override
  protected void buildContent()
  {
    // Both pieces are created against the root widget: a parameter widget named "Audio" and a
    // label group.
    addWidget(ParameterFactory.create("Audio", getRootWidget()));
    addGroup(ParameterFactory.createLabel(getRootWidget()));
  }
}
