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
    /** The same descriptor under the name its readers use. */
    public static final DescriptorBase DESCRIPTOR_BASE = DEFAULT;

    private List members = java.util.Collections.emptyList();

    protected DescriptorBase(String name, int id) {
        super(name, id);
    }

    /**
     * Registers what the descriptor derives from; the base derives from nothing.
     */
    public void registerDefaults() {
    }

    /** First registry step: what the descriptor derives from. */
    public void initialize() {
        registerDefaults();
    }

    /** Second registry step: the members, inherited ones first. */
    public void resolve() {
        final List list = new java.util.ArrayList();
        collect(list);
        members = java.util.Collections.unmodifiableList(list);
    }

    /** Last registry step. */
    public void complete() {
        reset();
    }

    /**
     * Adds the members the descriptor declares; by default through fillList, the other name of
     * this step.
     */
    protected void collect(List list) {
        fillList(list);
    }

    /** Whether the values of its objects can be automated; they can unless a descriptor says not. */
    public boolean isAutomatable() {
        return true;
    }
}
