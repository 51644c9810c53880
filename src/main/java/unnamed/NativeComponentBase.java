package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * Reads the components a library lists from a block of native memory: a header, then the body,
 * whose contents are a count of entries, each a name and a path (UTF-8, each preceded by its
 * length as an int).
 */
public abstract class NativeComponentBase
{
  private final LibraryLocationIndex index;
  private final ByteBuffer buffer;
  private final List<ComponentEntry> entries = new ArrayList<>();
  private FileDocument container;

  protected NativeComponentBase(final LibraryLocationIndex index, final NativeMemoryBlock handle)
  {
    this.index = index;
    this.buffer = handle.asByteBuffer();
  }

  public LibraryLocationIndex getIndex()
  {
    return index;
  }

  /** The document the entries are listed in. */
  public void setContainer(final FileDocument container)
  {
    this.container = container;
  }

  public List<ComponentEntry> getEntries()
  {
    return Collections.unmodifiableList(entries);
  }

  protected abstract ComponentEntry createEntry(FileDocument container, String name, String path);

  /** The reference to a component by the name found at the position. */
  public NameReference resolveName(final String name, final int position)
  {
    return new NameReference(name);
  }

  /** Reads the header and the body. */
  public void parse() throws FormatException
  {
    buffer.rewind();
    entries.clear();
    parseHeader();
    parseBody();
  }

  protected void parseHeader() throws FormatException
  {
    if (!buffer.hasRemaining()) {
      throw new FormatException("empty component block");
    }
  }

  protected void parseBody() throws FormatException
  {
  }

  protected int readInt() throws FormatException
  {
    try {
      return buffer.getInt();
    } catch (final BufferUnderflowException e) {
      throw new FormatException("component block ends early");
    }
  }

  protected String readString() throws FormatException
  {
    final int length = readInt();
    if (length < 0 || length > buffer.remaining()) {
      throw new FormatException("bad string length " + length);
    }
    final byte[] bytes = new byte[length];
    buffer.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  /** Reads the entries of the body. */
  protected void parseContents() throws FormatException
  {
    final int count = readInt();
    for (int i = 0; i < count; i++) {
      final String name = readString();
      final String path = readString();
      entries.add(createEntry(container, name, path));
    }
  }
}
