/*
 * Represents the data type of one StructDecl. Its size, alignment, description and field lookup
 * are all taken from the owner's field list and packed flag, so they reflect the owner's state
 * after execute. Member access emits a getelementptr to the named field. Two struct types are the
 * same only when their fields match pairwise and their names are equal. Copying returns this same
 * instance.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.drarovan.base.io.CodeWriter;

public class StructType2 extends DataType {

    private final StructDecl owner;
    // true when assertions are enabled for this class
    static final boolean ANTT_ASSERT = StructType2.class.desiredAssertionStatus();

    public StructType2(StructDecl owner) {
        this.owner = owner;
    }

    public StructDecl getOwner() {
        return owner;
    }

    @Override
    public Declaration findMember(String name) throws MemberNotFoundException {
        return owner.findMember(name);
    }

    @Override
    public int getKind() {
        // Sums each field's getKind, first padding to the field's getRank unless the struct is
        // packed, then rounds the total up to a multiple of 8. Take a field of rank 4 and size 4
        // followed by one of rank 8 and size 8. The first gives 4, the second is padded to 8, and
        // adding 8 gives 16. Packed, the same fields give 12.
        int size = 0;
        for (Iterator it = owner.getFieldDecls().iterator(); it.hasNext();) {
            final VarDecl field = (VarDecl) it.next();
            final DataType type = field.getType();
            final int rank = type.getRank();
            final int mod = size % rank;
            final int padding = rank - mod;
            if (!owner.packed && mod > 0) {
                size += padding;
            }
            size += type.getKind();
        }

        if (!owner.packed) {
            final int mod = size % 8;
            if (mod > 0) {
                size += 8 - mod;
            }
        }
        return size;
    }

    @Override
    public int getRank() {
        // The alignment is fixed at 1 when packed and 16 otherwise, whatever the fields are.
        if (owner.packed) {
            return 1;
        } else {
            return 16;
        }
    }

    @Override
    public String getDescription() {
        // With field descriptions a and b this builds "{a, b}", or "<{a, b}>" when packed. With no
        // fields it builds "{}".
        final StringBuilder sb = new StringBuilder((new StringBuilder()).append(owner.packed ? "<" : "").append("{").toString());
        boolean first = true;
        for (Iterator it = owner.getFieldDecls().iterator(); it.hasNext();) {
            final VarDecl field = (VarDecl) it.next();
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(field.getType().getDescription());
        }

        sb.append("}").append(owner.packed ? ">" : "");
        return sb.toString();
    }

    @Override
    public void write(CodeWriter code) throws IOException {
        final String name = owner.getName();
        // A struct with a null or empty name is written as "struct {}".
        if (name != null && !name.isEmpty()) {
            code.print(name);
        } else {
            code.print("struct {}");
        }
    }

    @Override
    int getFieldIndex(String name) throws MemberNotFoundException {
        final List fields = owner.getFieldDecls();
        int i = 0;
        do {
            // A linear search that stops at the first field with the given name. The index is the
            // field's position in the owner's field list. If the search reaches the end, it
            // throws.
            if (i >= fields.size() || ((VarDecl) fields.get(i)).getName().equals(name)) {
                break;
            }
            i++;
        } while (true);
        if (i == fields.size()) {
            throw new MemberNotFoundException(this, name);
        } else {
            return i;
        }
    }

    @Override
    public TypedName emitMember(LlvmWriter w, TypedName object, String name) throws IOException, MemberNotFoundException {
        // The storable check on the object runs only when assertions are enabled.
        if (!ANTT_ASSERT || AssertUtil.check(object.type.isStorable())) {
            final int index = getFieldIndex(name);
            final VarDecl field = (VarDecl) owner.getFieldDecls().get(index);
            // The indices 0 and index step through the object pointer and then select the field.
            // For the third field they are 0, 2, and the result is a pointer to that field's type.
            return w.getElementPointerIndexed(new PointerType2(field.getType()), object, true, w.constIntOfType(new Int32Type(), 0L), w.constIntOfType(new Int32Type(), index));
        } else {
            throw new AssertionError();
        }
    }

    public StructType2 self() {
        return this;
    }

    @Override
    public boolean isSameType(DataType other) {
        // The same instance is always the same type. Otherwise the field lists are compared
        // pairwise with VarDecl.equals, then the names are compared, and Objects.equals also
        // accepts two null names.
        if (other == this) {
            return true;
        }
        if (!(other instanceof StructType2)) {
            return false;
        }
        final StructType2 that = (StructType2) other;
        final List fields = owner.fieldDecls;
        final List otherFields = that.owner.fieldDecls;
        // Field lists of different lengths are rejected before the name comparison.
        if (fields.size() != otherFields.size()) {
            return false;
        }
        for (int i = 0; i < fields.size(); i++) {
            if (!((VarDecl) fields.get(i)).equals(otherFields.get(i))) {
                return false;
            }
        }

        return Objects.equals(owner.getName(), that.owner.getName());
    }

    @Override
    public DataType copy8() {
        // Copies return this same instance, so every copy shares the owner and its state.
        return self();
    }

    @Override
    public AbstractNode copy() {
        return self();
    }

    @Override
    public Object clone() {
        return self();
    }
}
