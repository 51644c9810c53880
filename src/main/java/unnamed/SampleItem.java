package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;

/**
 * A sample file found in a library location, as the library browser lists it.
 */
public class SampleItem extends LibraryItem {
  private final LibraryLocation location;
  private final String relativePath;
  private final String displayName;
  private final Object sampleId;
  private final DeviceKind kind;
  private SampleInfo info;

  public static SampleItem create(LibraryLocation location, String relativePath, String displayName, Object sampleId, DeviceKind kind) {
    return new SampleItem(location, relativePath, displayName, sampleId, kind);
  }

  protected SampleItem(LibraryLocation location, String relativePath, String displayName, Object sampleId, DeviceKind kind) {
    this.location = location;
    this.relativePath = relativePath;
    this.displayName = displayName;
    this.sampleId = sampleId;
    this.kind = kind;
  }

  @Override
  public LibraryLocation getSource() {
    return location;
  }

  @Override
  public String getRelativePath() {
    return relativePath;
  }

  public String getDisplayName() {
    return displayName;
  }

  public Object getSampleId() {
    return sampleId;
  }

  public DeviceKind getKind() {
    return kind;
  }

  @Override
  public String getIconPath() {
    return "browser/sample.svg";
  }

  /** The item describes a file of a location, the same for every project manager. */
  @Override
  public LibraryItem findCounterpart(ProjectManager manager) {
    return this;
  }

  /** The format of the sample file, read the first time it is asked for. */
  public synchronized SampleInfo getSampleInfo() {
    if (info == null) {
      info = SampleInfo.fromFile(new LocalFileLocation(new File(location.getDirectory(), relativePath)));
    }
    return info;
  }
}
