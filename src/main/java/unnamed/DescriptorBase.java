package unnamed;

import java.util.List;

/**
 * The base of descriptors of panel views: a named type with an id whose defaults are registered
 * and whose members are collected by each subclass after its superclass. DEFAULT is the
 * descriptor every one of them derives from.
 */
public abstract class DescriptorBase extends Device2 {

    public static final DescriptorBase DEFAULT = new DescriptorBase("descriptor", 0) {
    };

    protected DescriptorBase(String name, int id) {
        super(name, id);
    }

    /**
     * Registers what the descriptor derives from; the base derives from nothing.
     */
    public void registerDefaults() {
    }

    /**
     * Adds the members the descriptor declares.
     */
    protected void collect(List list) {
    }
}
