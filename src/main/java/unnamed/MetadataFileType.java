/*
 * Base for index file kinds that store metadata: it wraps a MetadataFormat, adds its codecs, reads
 * master metadata from files through the reader service and writes it into index entries. Stored
 * entries are StoredMetadata blocks that read from and write to the binary streams themselves,
 * while reading a file yields MasterMetadata. Subclasses supply the write format, the check of
 * stored data against source data, and the reader that serves as both index block and handler.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MasterMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;
import java.util.Collection;

public abstract class MetadataFileType extends NativeSpecBase {

    /**
     * Encodes the source's format info into each written entry; fixed at construction.
     */
    private final MetadataFormat format;


    protected MetadataFileType(
        final String name,
        final int version,
        final int minVersion,
        final MetadataFormat format) {

        super(name, version, minVersion);

        // Under assertions the format must be non-null and the minimum version at least 9.
        assert Checks.require(format != null);
        assert Checks.require(minVersion >= 9);

        this.format = format;
    }


    @Override
    protected void registerCodecs(Collection outCodecs) {
        // The three metadata codecs come after the inherited ones.
        super.registerCodecs(outCodecs);
        outCodecs.add(MetadataCodec.getInstance());
        outCodecs.add(FileStatsCodec.getInstance());
        outCodecs.add(DemoContentToggle.getInstance());
    }


    @Override
    public boolean supportsSeeking() {
        return true;
    }


    public MasterMetadata readMetadata(final CacheFile file) throws IOException {
        try {
            // The file's path becomes a local file location for the reader service.
            return MetadataReaderService.getInstance().readMetadata(new LocalFileLocation(file.getPath()));
        }
        catch(CouldNotReadMetadataException e) {
            // Read failures surface as IOException with the service's exception as cause, so
            // callers handle one exception type.
            throw new IOException(e);
        }
    }


    @Override
    public boolean isMasterMetadata(final Object o) {
        if (!(o instanceof MasterMetadata)) {
            return false;
        }
        else {
            return true;
        }
    }


    @Override
    protected void writeMetadata(Object o, MetadataEntry target) throws IOException {
        // Inherited fields are written first; the cast below needs o to be MasterMetadata, which
        // isMasterMetadata tests.
        super.writeMetadata(o, target);

        final MasterMetadata sourceMetadataLink = (MasterMetadata)o;
        // The source key comes from the metadata's location, tagged with the write format, while
        // the format data uses the format given at construction.
        target.setSource(SourceKey.of(sourceMetadataLink.getLocation()), this.getWriteFormat());
        target.setFormatData(this.format.encode(sourceMetadataLink.getFormatInfo()));

        final StoredMetadata outMetadata =
            (StoredMetadata)target.getData();

        assert Checks.require(outMetadata != null);

        // When entry data is present, the entry is valid only if the subclass accepts it against
        // the source; missing data counts as valid when assertions are off.
        target.setValid(outMetadata == null ? true : this.validateMetadata(sourceMetadataLink, outMetadata));
    }


    @Override
    public Object readObjectFrom(BinaryReader inData) throws IOException {
        // Objects read from a stream are always StoredMetadata blocks, matching what writeTo
        // expects.
        return readBlock(inData);
    }


    @Override
    public void writeTo(Object obj, ByteOrderDataOutput out) throws IOException {
        final StoredMetadata data =
            (StoredMetadata)obj;

        // obj must be a StoredMetadata, as made by readObjectFrom and createEmptyMetadata; any
        // other type fails the cast.
        data.writeTo(out);
    }


    protected abstract boolean validateMetadata(final MasterMetadata sourceMetadataLink, final MetadataValidator outData);


    public abstract MetadataFormat getWriteFormat();


    public abstract MetadataIndexReader createReader(final SearchIndexManager master, final NativeMemoryBlock memory);


    public MetadataFormat getFormat() {
        return this.format;
    }


    @Override
    public Object createDefaultObject() {
        return this.createEmptyMetadata();
    }


    public StoredMetadata createEmptyMetadata() {
        // A fresh block holding the default key and value, used as the default object.
        return new StoredMetadata(MetadataDefaults.defaultKey(), MetadataDefaults.defaultValue());
    }


    public StoredMetadata readBlock(final BinaryReader inData) throws IOException {
        return new StoredMetadata(inData);
    }


    @Override
    public IndexBlock createBlock(SearchIndexManager master, NativeMemoryBlock memory) {
        // The block and the handler both come from createReader, so a subclass implements the
        // index reader only once.
        return this.createReader(master, memory);
    }


    @Override
    public Object readObject(CacheFile file) throws IOException {
        // Reads the file's master metadata, not a stored block as readObjectFrom does.
        return this.readMetadata(file);
    }


    @Override
    public IndexHandler createHandler(SearchIndexManager master, NativeMemoryBlock memory) {
        return this.createReader(master, memory);
    }


    /**
     * Adds the file types this kind indexes after the inherited source types.
     */
    @Override
    protected void addSourceTypes(final Collection types) {
        super.addSourceTypes(types);
        this.registerTypes(types);
    }


    /**
     * The file types whose files carry this kind of metadata; subclasses add theirs.
     */
    protected void registerTypes(final Collection types) {
        this.registerFileTypes(types);
    }


    /**
     * The value of an index field of the given metadata; the base stores none beyond the key 0.
     */
    public int getFieldValue(final Object object, final int fieldIndex) {
        return MetadataDefaults.defaultKey();
    }


    /**
     * The index key of a category name, from the shared category key table.
     */
    protected int getCategoryIndex(final String category) {
        return MetadataFormats.CATEGORY_KEYS.lookup(category);
    }

    /**
     * The file types this kind indexes, under the name the preset codecs use; registerTypes adds
     * them unless a subclass replaces registerTypes. None by default.
     */
    protected void registerFileTypes(final Collection types) {
    }
}
