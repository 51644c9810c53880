/*
 * Component read from a native memory block. It adds a polyphony count to the base header and
 * passes that count to each entry it creates.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

public class NativeMemoryComponent extends NativeComponentBase
{
   public NativeMemoryComponent( final LibraryLocationIndex libraryLocationIndex,
      final NativeMemoryBlock handle )
   {
      super( libraryLocationIndex, handle );
   }

   @Override
   protected ComponentEntry createEntry( FileDocument container, String name, String path )
   {
      return ComponentEntries.create( container, name, path, polyphony );
   }

  /**
   * The index argument is ignored; only the name decides the result.
   */
  public ComponentName fromName( final String name, final int i )
  {
    return ComponentName.forName( name );
  }

  @Override public NameReference resolveName( final String name, final int i )
  {
    return fromName( name, i );
  }

  @Override protected void parseHeader() throws FormatException
  {
    // The base header is read first, so the polyphony int must follow it in the data.
    super.parseHeader();
    polyphony = readInt();
  }

  @Override protected void parseBody() throws FormatException
  {
    super.parseBody();
    parseContents();
  }

  /**
   * Zero until parseHeader runs, so entries created before then get a polyphony of 0.
   */
  private int polyphony;
}
