/*
 * Describes a component's value ports as a struct type. Size and layout come from getKind, member
 * lookup and address arithmetic from the ComponentBuilder's ordered value ports, and
 * getDescription renders the member types between braces. Copies return this instance, so all
 * copies share one builder.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.List;

final class StructType extends DataType {

    private final ComponentBuilder builder;

    public StructType(final ComponentBuilder builder) {
        assert AssertUtil.check(builder != null);
        this.builder = builder;
    }

    @Override
    public Declaration findMember(final String memberName) throws MemberNotFoundException {
        return builder.findMember(memberName);
    }

    @Override
    public int getKind() {
        // Lays members out in port order: each one starts at the next multiple of its rank and
        // adds its own size. Example: a port of kind 4 and rank 4, then one of kind 8 and rank 8,
        // gives 0 to 4, padding from 4 to 8, then 16; rounding keeps 16. A single member of size 1
        // ends at 1 and rounds up to 8.
        int size = 0;
        for (final VarDecl member : (List<VarDecl>) builder.getValuePorts()) {
            final DataType type = member.getType();
            final int rank = type.getRank();

            // pad up to the member's alignment
            final int diff = rank - (size % rank);
            if (size % rank > 0) {
                size += diff;
            }
            size += type.getKind();
        }

        // round the total up to a multiple of 8
        int diff = 8 - size % 8;
        if (size % 8 > 0) {
            size += diff;
        }
        return size;
    }

    @Override
    public int getRank() {
        // Fixed at 16 whatever the members are.
        return 16;
    }

    @Override
    public String getDescription() {
        final StringBuilder sb = new StringBuilder("{");

        boolean first = true;
        for (final VarDecl member : (List<VarDecl>) builder.getValuePorts()) {
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(member.getType().getDescription());
        }

        sb.append("}");
        return sb.toString();
    }

    public StructType copyStruct() {
        return this;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        final String source = builder.getTypeSource();
        if (source == null || source.isEmpty()) {
            out.print("component {}");
        } else {
            out.print(source);
        }
    }

    @Override
    public TypedName emitMember(final LlvmWriter writer, final TypedName value,
                                final String memberName) throws IOException {
        // Any failure here becomes an IllegalStateException, so a missing member does not reach
        // callers as MemberNotFoundException.
        final Declaration member;
        try {
            member = builder.findMember(memberName);
        } catch (MemberNotFoundException e) {
            throw new IllegalStateException(e);
        }

        if (!(member instanceof VarDecl)) {
            throw new IllegalStateException(
                    "The member \"" + memberName + "\" is not a VariableDeclaration: " + member.getClass().getName());
        }
        if (((VarDecl) member).isHidden()) {
            throw new IllegalStateException("Unreachable");
        }

        final List members = builder.getValuePorts();

        // The field index is the member's position among the value ports, found by name.
        int i = 0;
        while (i < members.size() && !((VarDecl) members.get(i)).getName().equals(memberName)) {
            ++i;
        }

        if (i == members.size()) {
            throw new IllegalStateException("Member not found");
        }

        final VarDecl field = (VarDecl) members.get(i);
        final PointerType2 type = new PointerType2(field.getType());

        // The first index 0 steps through the struct pointer itself and the second selects the
        // field, e.g. the third value port gives indices 0 and 2.
        final TypedName index0 = writer.constIntOfType(new Int32Type(), 0L);
        final TypedName index1 = writer.constIntOfType(new Int32Type(), i);
        return writer.getElementPointerIndexed(type, value, true, index0, index1);
    }

    @Override
    public boolean isSameType(final DataType other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StructType)) {
            return false;
        }
        final StructType otherStruct = (StructType) other;

        final List members = builder.getValuePorts();
        final List otherMembers = otherStruct.builder.getValuePorts();

        // Member lists of different lengths are rejected, so a matching prefix alone does not
        // count as the same type.
        if (members.size() != otherMembers.size()) {
            return false;
        }
        // Members are compared pairwise in order with equals, so the same members in another order
        // do not match.
        for (int i = 0; i < members.size(); ++i) {
            if (!((VarDecl) members.get(i)).equals(otherMembers.get(i))) {
                return false;
            }
        }

        // Even with equal members, the builders' type source texts must match too.
        return builder.getTypeSource().equals(otherStruct.builder.getTypeSource());
    }

    @Override
    public DataType copyType() {
        return this.copyStruct();
    }

    @Override
    public AbstractNode copy() {
        return this.copyStruct();
    }

    @Override
    public Object clone() {
        return this.copyStruct();
    }
}
