package unnamed;

import java.util.Objects;

/**
 * Identifies a sample by its file; equal keys name the same sample. As a sample's content, it gives
 * the file source of the file.
 */
public final class SampleKey implements SampleLoopModel.SampleContent {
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

  /** The sample's file as a file source. */
  @Override
  public com.drarovan.flt.document.core.iface.FileSource getFileSource() {
    return SampleFile.fromLocation(new com.drarovan.flt.document.file.LocalFileLocation(info.getFile()));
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
