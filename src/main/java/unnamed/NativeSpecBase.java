package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.util.Collection;

/**
 * Spec for native blocks; it adds folder and archive sources to the inherited ones.
 */
public abstract class NativeSpecBase extends SpecBase implements IndexType {
    static final boolean ASSERTIONS_DISABLED = !NativeSpecBase.class.desiredAssertionStatus();

    private final String name;

    /** A spec that names itself (a file type): no id or versions of its own, as SpecBase's own. */
    protected NativeSpecBase() {
        super();
        this.name = null;
    }

    protected NativeSpecBase(String id, int docVersion, int version) {
        super(id, docVersion, version);
        this.name = id;
        // Native specs need version 5 or later; this is checked only with assertions on.
        if (!ASSERTIONS_DISABLED && !Preconditions.check(version >= 5)) {
            throw new AssertionError();
        }
    }

    @Override
    protected void addSourceTypes(Collection types) {
        super.addSourceTypes(types);
        types.add(FolderSourceType.getInstance());
        types.add(ArchiveSourceType.getInstance());
        addExtraSources(types);
    }

    /**
     * The id of the spec, which names its search indexes.
     */
    @Override
    public String getName() {
        return name;
    }

    public abstract NativeBlockSpec createBlock(SearchIndexManager manager, NativeMemoryBlock block);

    /**
     * Accepts every file reference unless a subclass overrides this.
     */
    public boolean accepts(FileRef ref) {
        return true;
    }

    @Override
    public NativeBlockBase create(SearchIndexManager manager, NativeMemoryBlock ref) {
        return this.createBlock(manager, ref);
    }

    //
    // preset hooks (AppdPresetType, Vst3PresetFormat)
    //

    /** Hook: sources searched after all the others; a plain native spec has none. */
    protected void addExtraSources(Collection types) {
    }

    /** Whether the files of this spec may be edited by the user; plain native specs are read-only. */
    public boolean isEditable() {
        return false;
    }

    /** 0 when the file exists on disk and this spec can read it, -1 otherwise. */
    public int probeFile(CacheFile file) {
        final java.io.File local = file.findFile();
        return local != null && accepts(local) ? 0 : -1;
    }

    /** Accepts a local file that accepts(FileRef) would take; a plain spec takes every file. */
    protected boolean accepts(java.io.File file) {
        return true;
    }

    /** Whether the object is a preset that this spec reads and writes. */
    public boolean isPresetObject(Object obj) {
        return false;
    }

    /**
     * Writes the header fields of a preset. The base has no fields of its own; subclasses call it
     * first and write theirs after it.
     */
    protected void writePreset(Object obj, PresetWriter out) throws java.io.IOException {
        assert isPresetObject(obj);
    }

    /** Accepts every origin unless a subclass narrows it. */
    public boolean accepts(SourceOrigin origin) {
        return true;
    }

    /** Reads the preset of the file; a spec that holds no presets can't load any. */
    public Object readPreset(CacheFile file) throws java.io.IOException, UnsupportedPresetException {
        throw new UnsupportedPresetException();
    }

    /**
     * A handle on the index block of this spec in the manager's index. Object (D1): the preset
     * types return an IndexHandle, the plug-in scanners an InstanceBase.
     */
    public Object createHandle(SearchIndexManager manager, NativeMemoryBlock block) {
        return new com.drarovan.ramona.core.IndexHandle(manager, this);
    }

    //
    // metadata codec hooks (MetaListCodec and its plug-in scanners)
    //

    /** Whether the values of this spec are lists of items. */
    public boolean isListType() {
        return false;
    }

    /** Whether values of this spec are written back to the cache. */
    public boolean isWritable() {
        return false;
    }

    /** Hook: the index keys every value of this spec has; a plain spec adds none. */
    protected void collectBaseKeys(Collection collection) {
    }

    /** Hook: the index keys of the current mode; a plain spec adds none. */
    protected void collectKeys(Collection collection) {
    }

    /** Whether a value of this spec may be missing from an entry. */
    public boolean isOptional() {
        return true;
    }

    /** Whether this spec writes the value; a plain spec takes any value but null. */
    public boolean accepts(Object value) {
        return value != null;
    }

    /** Writes the value as one named entry; list codecs write a list instead. */
    protected void write(String name, int version, Object value, MetaWriter output) throws java.io.IOException {
        output.writeEntry(name, version);
        output.writeValue(value);
    }

    /** Whether a read that failed with the error may be tried again later. */
    public boolean isRecoverable(java.io.IOException e) {
        return false;
    }

    /** Reads the value of the cache file. */
    public Object read(CacheFile cacheFile) throws java.io.IOException {
        return readObject(cacheFile);
    }

    //
    // preset hooks under the names Vst3PresetFormat overrides (D68)
    //

    /** Writes the header fields of a preset; the base has none of its own. */
    protected void writePresetData(Object obj, PresetWriter out) throws java.io.IOException {
        assert isPresetObject(obj);
    }

    /** Loads the preset of the file; a spec that holds no presets can't load any. */
    public Object loadPreset(CacheFile file) throws java.io.IOException, DeviceLookupException, UnsupportedPresetException {
        throw new UnsupportedPresetException();
    }

    /** The record spec of an index block; the base hands out its handle. */
    public Object createSpec(SearchIndexManager manager, NativeMemoryBlock block) {
        return createHandle(manager, block);
    }
}
