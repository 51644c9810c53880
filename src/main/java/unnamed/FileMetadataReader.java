package unnamed;

import com.drarovan.base.io.FilePath;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MasterMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Reads metadata through a FileMetadataIndex. The can-read check is handed entirely to the
 * fallback resolver.
 */
public class FileMetadataReader<T> extends PluginResolver {

  private final PluginResolver delegate;
  private final MetadataIndex index;
  private final File file;

  public FileMetadataReader(final File file, int readBufferSize, PluginResolver fallback,
    final Class masterClass) {
    // masterClass and the factory registered under 454 must both be present; this is checked only
    // with assertions on.
    assert AssertionHelper.check(masterClass != null);

    TaggerFactory taggerFactory = PluginMetadataRegistry.getInstance().getFactory(454);
    assert AssertionHelper.check(taggerFactory != null);

    MetadataNotifier notifier = new MetadataNotifier(this, masterClass);
    CompletionHandler onComplete = new CompletionHandler(this, fallback);

    // The index is given this object before the constructor has finished, and the fallback is
    // stored only afterwards. Callbacks that run during construction would see delegate as null.
    index =
      new FileMetadataIndex(this, readBufferSize, file, LoadPolicy.DEFAULT, onComplete,
        notifier);
    delegate = fallback;
    this.file = file;
  }

  /** The file the reader was made for. */
  public File getFile() {
    return file;
  }

  protected void onFileMetadataLoaded(File file, MasterMetadata metadata) {
  }

  protected void onMetadataLoaded(MasterMetadata metadata) {
  }

  @Override
  public Metadata loadMetadata(LocalFileLocation file) throws CouldNotReadMetadataException {
    return readMetadata(file);
  }

  public void load(File file) {
    index.load(file);
  }

  /** Reads the file's metadata again, as after the file changed. */
  public void rescan(File file) {
    load(file);
  }

  public List<T> getEntries() {
    return index.getEntries();
  }

  public void subscribe( Consumer listener ) {
    index.subscribe( listener );
  }

  public List listSorted(Object groupingKey, Comparator groupingOrder) {
    return index.listSorted(groupingKey, groupingOrder);
  }

  public MasterMetadata readMetadata(LocalFileLocation path) throws CouldNotReadMetadataException {

    // IOException is wrapped as CouldNotReadMetadataException. The cast assumes the index stores
    // MasterMetadata values.
    try {
      return (MasterMetadata) index.get((Object) path.getFile());
    } catch (IOException ex) {
      throw new CouldNotReadMetadataException(ex);
    }
  }

  @Override
  public boolean canRead(LocalFileLocation file) {
    // Does not look at the index; a fallback that cannot read the file makes this false even for
    // indexed files.
    return delegate.canRead(file);
  }

  protected FilePath toDirectory(File file) {
    return FilePath.of(file);
  }

  /**
   * A reader of the plug-in files of the format stored under the type code; files the index
   * doesn't know are read by that format's own reader.
   */
  public FileMetadataReader(final File file, int readBufferSize, int formatCode, final Class masterClass) {
    this(file, readBufferSize, readerOf(formatCode), masterClass);
  }

  private static PluginResolver readerOf(int formatCode) {
    for (PluginFormat format : PluginFormat.values()) {
      if (format.getTypeCode() == formatCode) {
        return format.getType();
      }
    }
    throw new IllegalArgumentException("unknown plug-in format " + formatCode);
  }

  /** The typed form of onFileMetadataLoaded; master metadata goes on to the untyped one. */
  protected void onFileMetadataLoaded(File file, T metadata) {
    if (metadata instanceof MasterMetadata) {
      onFileMetadataLoaded(file, (MasterMetadata) metadata);
    }
  }

  /** The typed form of onMetadataLoaded; master metadata goes on to the untyped one. */
  protected void onMetadataLoaded(T metadata) {
    if (metadata instanceof MasterMetadata) {
      onMetadataLoaded((MasterMetadata) metadata);
    }
  }
}
