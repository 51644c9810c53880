package unnamed;

/**
 * The sample a multisample zone plays, and how: root key, tuning, gain, key tracking, loop and
 * start and stop positions (in seconds). It is the zone's sample entry in the sample editor, whose
 * content is the sample's key, and the sample file the editor's knobs are sized to.
 */
public class ZoneSample implements SampleRef, SampleHolder, ZoneProvider.SampleEntry, SampleFileSource {
  private final SampleKey ref;
  private int key = 60;
  private double tune;
  private double gain;
  private double track = 1.0;
  private boolean reverse;
  private double sampleStart;
  private double sampleStop;
  private double loopFade;
  /** The loop found in the sample file, in seconds. */
  public double loopStart;
  public double loopEnd;
  public ZoneLoopMode loopMode = ZoneLoopMode.OFF;

  public static ZoneSample of(SampleKey ref) {
    return new ZoneSample(ref);
  }

  protected ZoneSample(SampleKey ref) {
    this.ref = ref;
  }

  public SampleKey getRef() {
    return ref;
  }

  @Override
  public SampleKey getMeta() {
    return ref;
  }

  public int getKey() {
    return key;
  }

  public void setKey(int key) {
    this.key = key;
  }

  public double getTune() {
    return tune;
  }

  public void setTune(double tune) {
    this.tune = tune;
  }

  public double getGain() {
    return gain;
  }

  public void setGain(double gain) {
    this.gain = gain;
  }

  public double getTrack() {
    return track;
  }

  public void setTrack(double track) {
    this.track = track;
  }

  public boolean isReverse() {
    return reverse;
  }

  public void setReverse(boolean reverse) {
    this.reverse = reverse;
  }

  public ZoneLoopMode getLoopMode() {
    return loopMode;
  }

  public void setLoopMode(ZoneLoopMode loopMode) {
    this.loopMode = loopMode;
  }

  public double getLoopStart() {
    return loopStart;
  }

  public void setLoopStart(double loopStart) {
    this.loopStart = loopStart;
  }

  /** The end of the loop: the loop end the sample file gives, or the one set. */
  public double getLoopStop() {
    return loopEnd;
  }

  public void setLoopStop(double loopStop) {
    this.loopEnd = loopStop;
  }

  public double getLoopFade() {
    return loopFade;
  }

  public void setLoopFade(double loopFade) {
    this.loopFade = loopFade;
  }

  public double getSampleStart() {
    return sampleStart;
  }

  public void setSampleStart(double sampleStart) {
    this.sampleStart = sampleStart;
  }

  public double getSampleStop() {
    return sampleStop;
  }

  public void setSampleStop(double sampleStop) {
    this.sampleStop = sampleStop;
  }

  /** The name of the sample: the name of its file. */
  public String getName() {
    return ref.getInfo().getName();
  }

  @Override
  public ZoneSample toZoneSample() {
    return this;
  }

  /** The sample's file, as a file source. */
  @Override
  public com.drarovan.flt.document.core.iface.FileSource getFile() {
    return ref.getFileSource();
  }

  /** The part of the sample that plays: from its start to its stop (seconds). */
  @Override
  public TimeRegion getTimeRange() {
    return new LoopRegionModel(this, TimelineContext.INSTANCE, null, sampleStart, sampleStop - sampleStart, true);
  }
}
