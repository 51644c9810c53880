/*
 * Singleton metadata file type for clip master metadata. The constructor gives the superclass the
 * name "clips", a packed four-character code and the clips format. The overrides add the clip
 * codec, the audio-clip and clip-file types, the clip info written after the common fields, and
 * validation of clip metadata. Reader, block and handler requests are all answered with a new
 * ClipsIndexEntry from createEntry, which needs the manager to be a LibraryLocationIndex.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.library.metadata.master.ClipMasterMetadata;
import com.drarovan.flt.library.metadata.master.MasterMetadata;

import java.io.IOException;
import java.util.Collection;

/**
 * Metadata kind for clips in the library.
 */
public class ClipsMetadataKind extends MetadataFileType {

    private static final ClipsMetadataKind INSTANCE = new ClipsMetadataKind();

    public static ClipsMetadataKind getInstance() {
        return INSTANCE;
    }

    private ClipsMetadataKind() {
        // packFourChars combines the four characters into one int tag; the 11 is passed to the
        // superclass as given.
        super( "clips", PlatformUtils.packFourChars( 'b', 'w', 'c', 'l' ), 11, MetadataFormats.CLIPS_FORMAT );
    }

    @Override
    public MetadataFormat getWriteFormat() {
        return MetadataFormats.CLIPS_WRITE_FORMAT;
    }

    @Override
    public boolean isMasterMetadata( final Object metadata ) {
        // A null argument is not an instance of anything, so it yields false.
        if ( !( metadata instanceof ClipMasterMetadata) ) {
            return false;
        }
        return true;
    }

    @Override
    public int getFieldValue( final Object object, final int fieldIndex ) {
        // fieldIndex is not consulted: every field index yields the position of the object's
        // category. The object must be a ClipMasterMetadata, and the assertion requires the
        // category to be known, meaning an index that is not negative.
        final int index = this.getCategoryIndex( ( (ClipMasterMetadata)object ).getCategory() );
        assert Asserts.check( index >= 0 );
        return index;
    }

    @Override
    protected void registerCodecs( final Collection v ) {
        super.registerCodecs( v );
        v.add( ClipsCodec.create() );
    }

    @Override
    protected void registerTypes( final Collection v ) {
        v.add( AudioClipType.getInstance() );
        v.add( ClipFileType.getInstance() );
    }

    @Override
    protected void writeMetadata( final Object object, final MetadataEntry writer ) throws IOException {
        // Superclass fields are written first, so the clip info follows the common fields in the
        // output.
        super.writeMetadata( object, writer );
        writer.write( ( (ClipMasterMetadata)object ).getClipInfo() );
    }

    public ClipsIndexEntry createEntry( final SearchIndexManager manager, final NativeMemoryBlock block ) {
        return new ClipsIndexEntry( (LibraryLocationIndex)manager, block );
    }

    @Override
    protected boolean validateMetadata( final MasterMetadata metadata, final MetadataValidator validator ) {
        return validator.validate( (ClipMasterMetadata)metadata );
    }

    @Override
    public MetadataReader createReader( final SearchIndexManager manager, final NativeMemoryBlock block ) {
        // Each of these three factories builds a fresh entry per call; no entry is shared between
        // calls.
        return createEntry( manager, block );
    }

    @Override
    public MetadataBlock createBlock( final SearchIndexManager manager, final NativeMemoryBlock block ) {
        return createEntry( manager, block );
    }

    @Override
    public MetadataHandler createHandler( final SearchIndexManager manager, final NativeMemoryBlock block ) {
        return createEntry( manager, block );
    }
}
