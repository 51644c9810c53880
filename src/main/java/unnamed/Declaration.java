/*
 * Base of named declarations. It holds a list of Annotation children, which are scoped with it and
 * written by writeChildren, and a terminated flag. getLabelOrFail, findMember and getType fail by
 * default and are overridden where a declaration supports them. resolve returns the node
 * unchanged, while simplify and copy delegate to resolve and copyDeclaration.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class Declaration extends AbstractNode {

    /**
     * A raw list; every element is cast to Annotation when scoped or written, so any other element
     * type fails there.
     */
    final List children = new ArrayList();

    private boolean terminated = false;

    abstract void generate(final LlvmWriter writer) throws IOException;

    abstract void generateInit(final LlvmWriter writer) throws IOException, LocatedException;

    TypedName getLabelOrFail() {
        throw new IllegalStateException("Unimplemented");
    }

    Declaration findMember(final String name) throws PointerMemberAccessException, MemberNotFoundException {
        // Default: no members, so any lookup fails with MemberNotFoundException.
        throw new MemberNotFoundException(this, name);
    }

    public abstract String getName();

    /** The id the declaration is defined and looked up under: its name. */
    public String getId() {
        return getName();
    }

    /** A member of its component is reached through "this": it is terminated. */
    public void setMember(final boolean member) {
        this.terminated = member;
    }

    public boolean hasScope() {
        return getScope() != null;
    }

    public Declaration resolve() throws LocatedException {
        return this;
    }

    public DataType getType() {
        throw new IllegalStateException("This declaration has no type!");
    }

    public abstract Declaration copyDeclaration();

    public boolean isTerminated() {
        return terminated;
    }

    public void setTerminated(final boolean terminated) {
        this.terminated = terminated;
    }

    public void addChildren(final List childList) {
        this.children.addAll(childList);
    }

    boolean isValid() {
        return true;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        // Children get this node's scope only after super.setScope has stored it.
        for (final Annotation attribute : (List<Annotation>) children) {
            attribute.setScope(getScope());
        }
    }

    protected void writeChildren(final CodeWriter out) throws IOException {
        for (final Annotation attribute : (List<Annotation>) children) {
            attribute.write(out);
        }
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        // A subclass that overrides resolve changes simplify too.
        return resolve();
    }

    @Override
    public AbstractNode copy() {
        return this.copyDeclaration();
    }

    @Override
    public Object clone() {
        return this.copyDeclaration();
    }
}
