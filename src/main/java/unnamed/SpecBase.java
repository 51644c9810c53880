package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.IOException;
import java.util.Collection;

/**
 * A spec that a search index reads: its id, the document version it was written with and its own
 * version. Subclasses add the kinds of sources they read from. It is also the root of the model's
 * objects (com.drarovan.ramona.core.Group extends it): a bound widget hands itself out as its
 * SpecBase, and such an object reads from no sources and stores no fields of its own.
 */
public abstract class SpecBase {

    private final String id;
    private final int docVersion;
    private final int version;

    protected SpecBase() {
        this(null, 0, 0);
    }

    protected SpecBase(String id, int docVersion, int version) {
        this.id = id;
        this.docVersion = docVersion;
        this.version = version;
    }

    /**
     * Adds the source types this spec reads from; the base reads from none.
     */
    protected void addSourceTypes(Collection types) {
        addDefaultTypes(types);
    }

    /**
     * Adds the types every entry of this spec gets before the source types; the base adds none.
     */
    protected void addDefaultTypes(Collection types) {
    }

    /**
     * Adds the codecs of the fields this spec stores; the base stores no fields of its own.
     */
    protected void registerCodecs(Collection codecs) {
        addExtraTypes(codecs);
    }

    /**
     * Adds the columns of the fields a subclass stores beside the inherited codecs; the base has
     * none.
     */
    protected void addExtraTypes(Collection types) {
    }

    /**
     * Whether the entries of this spec are listed in the library browser; only specs of files a
     * user picks are.
     */
    public boolean isBrowsable() {
        return false;
    }

    /**
     * Whether readers may seek within the stored objects; only specs with fixed records can.
     */
    public boolean supportsSeeking() {
        return false;
    }

    /**
     * Whether the object is the master metadata this spec indexes; the base indexes none.
     */
    public boolean isMasterMetadata(Object o) {
        return false;
    }

    /**
     * Writes the fields of the master metadata into the entry; subclasses call this first and add
     * their own fields after it. The base has no fields.
     */
    protected void writeMetadata(Object o, MetadataEntry target) throws IOException {
    }

    /**
     * The object stored before anything was read; the base stores none.
     */
    public Object createDefaultObject() {
        return null;
    }

    /**
     * Reads a stored object; a spec that stores none reads its default object.
     */
    public Object readObjectFrom(BinaryReader in) throws IOException {
        return createDefaultObject();
    }

    /**
     * Writes a stored object; a spec that stores none writes no bytes.
     */
    public void writeTo(Object obj, ByteOrderDataOutput out) throws IOException {
    }

    /**
     * Reads the object of a library file; a spec that stores none reads its default object.
     */
    public Object readObject(CacheFile file) throws IOException {
        return createDefaultObject();
    }

    /**
     * The handler of an index entry over the given memory; the base creates none.
     */
    public IndexHandler createHandler(SearchIndexManager manager, NativeMemoryBlock memory) {
        return null;
    }
}
