/*
 * Mono note-voice device. create initializes the voice base and mono state, then runs afterCreate,
 * which sets its display name. createParameters registers the note input source, a default voice
 * parameter and six named parameters built from inherited fields.
 */
package unnamed;

public class MonoVoiceDevice extends VoiceDeviceBase {

  public static MonoVoiceDevice create() {
    final MonoVoiceDevice result = new MonoVoiceDevice();
    result.initializeMono();
    result.afterCreate();
    assert Asserts.check(result.isInitialized());
    return result;
  }

  protected MonoVoiceDevice() {}

  protected final void initializeMono() {
    super.initVoices();
    this.initMono();
  }

  @Override
  public void afterCreate() {
    // The name is set after the superclass's afterCreate, so it replaces any name set there.
    super.afterCreate();
    this.setDisplayName("Note voice mono");
  }

  @Override
  protected void createParameters() {

    this.addSource(NoteInputs.getInstance());
    this.addParameter(VoiceDefaults.createDefault());
    this.addParameter(ClipFactory.fromTextNoCheck("Key", keyParam));
    this.addParameter(ClipFactory.fromTextNoCheck("Velocity", velocityParam));
    this.addParameter(ClipFactory.fromTextNoCheck("Amplitude", amplitudeParam));
    this.addParameter(ClipFactory.fromTextNoCheck("Pan", panParam));
    this.addParameter(ClipFactory.fromTextNoCheck("Timbre", timbreParam));
    this.addParameter(ClipFactory.fromTextNoCheck("Pressure", pressureParam));
  }
}
