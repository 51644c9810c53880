/*
 * Holds one string literal as a declaration of pointer-to-byte-array type with no name and no
 * scope. generateInit asks the writer to emit the string and keeps the returned label for
 * getLabelOrFail.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public final class StringConstant extends Declaration {

    private final String text;

    private TypedName label;

    private final PointerType2 type;

    StringConstant(final String text) {
        this.text = text;
        // The array length is the encoded byte count plus one, e.g. "abc" gives 4 Int8 elements;
        // getBytes uses the platform default charset.
        type = new PointerType2(new ArrayType(new Int8Type(), new IntConstant(this.text.getBytes().length + 1)));
    }

    @Override
    void generate(final LlvmWriter writer) {
    }

    @Override
    void generateInit(final LlvmWriter writer) throws IOException {
        label = writer.stringConstant(text);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Declaration copyDeclaration() {
        // Copies return this same instance, so a string shared through StringPool stays one
        // constant.
        return this;
    }

    @Override
    protected void execute() throws LocatedException {
        type.run();
    }

    @Override
    public void write(final CodeWriter out) {
    }

    @Override
    public TypedName getLabelOrFail() {
        assert AssertUtil.check(label != null);
        return label;
    }

    @Override
    public DataType getType() {
        return type;
    }

    @Override
    boolean requiresScope() {
        return false;
    }

    @Override
    public void setScope(final CodeScope scope) {
    }

    @Override
    public CodeScope getScope() {
        return null;
    }

    @Override
    boolean isScopeSet() {
        return false;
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
