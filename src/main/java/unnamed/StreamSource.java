package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.EnumSet;

/**
 * A source for data streams.
 */
abstract class StreamSource {

  public StreamSource(StreamOwner owner,
                      URI uri,
                      CacheFile key,
                      File file,
                      int refCount) {
    // Construction only asserts a non-null uri and key and a positive starting count, so a new
    // source always begins with at least one reference.
    assert
        Checks.check(uri != null) &&
            Checks.check(key != null) &&
            Checks.check(refCount > 0);
    this.owner = owner;
    this.uri = uri;
    this.key = key;
    this.file = file;
    this.refCount = refCount;
  }

  public StreamOwner getOwner() {
    return owner;
  }

  /**
   * Returns the assigned key for this source.
   *
   * @return the assigned key for this source.
   */
  public CacheFile getKey() {
    return key;
  }

  /**
   * Returns the source file for this entry.
   *
   * @return The source file for this entry.
   */
  public File getFile() {
    return file;
  }

  /**
   * Reads the contents of this source as a byte array.
   *
   * @return the bytes contained in this source.
   */
  public abstract byte[] readBytes();

  public abstract FileInfo openDescriptor(EnumSet flags);

  /**
   * Wraps the subclass stream so closing or reading it is reported back to this source; the count
   * must still be positive when opening.
   */
  public final InputStream openTrackedStream(boolean force)
      throws IOException {
    assert Checks.check(refCount > 0);
    InputStream raw = openStream(force);
    assert Checks.check(raw != null);
    // The subclass may drop references while opening, so after the call the count is only required
    // to be non-negative.
    assert Checks.check(refCount >= 0);
    return new NotifyingInputStream(this, raw);
  }

  protected abstract InputStream openStream(boolean force)
      throws IOException;

  void attach() {
    owner.attach(this);
  }

  /**
   * Called before disposal; any remaining reference means a stream or holder still uses this
   * source.
   */
  protected void verifyUnused() {
    assert Checks.check(refCount == 0);
  }


  private final StreamOwner owner;


  private final URI uri;


  /**
   * The (immutable) key for the data contained in this source.
   */
  private final CacheFile key;

  /**
   * The file this source is associated with.
   */
  private final File file;

  /**
   * The number of references to this source.
   */
  int refCount;
}
