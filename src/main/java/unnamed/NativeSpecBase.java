package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.util.Collection;

/**
 * Spec for native blocks; it adds folder and archive sources to the inherited ones.
 */
public abstract class NativeSpecBase extends SpecBase implements IndexType {
    static final boolean ASSERTIONS_DISABLED = !NativeSpecBase.class.desiredAssertionStatus();

    private final String name;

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
}
