package unnamed;

import java.util.Objects;

/**
 * Identifies a sample by its file; equal keys name the same sample.
 */
public final class SampleKey {
  private final SampleInfo info;

  public static SampleKey of(SampleInfo info) {
    return new SampleKey(info);
  }

  private SampleKey(SampleInfo info) {
    this.info = info;
  }

  public SampleInfo getInfo() {
    return info;
  }

  /** The sample file, with its length. */
  public AudioFile getFile() {
    return info;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SampleKey && Objects.equals(((SampleKey) o).info.getFile(), info.getFile());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(info.getFile());
  }
}
