/*
 * Declares a type alias. Setting its scope registers the aliased type under the alias name in that
 * scope's type table, and it writes itself back as typealias source. It checks nothing, generates
 * no LLVM code, and copying returns the same object.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * A pure alias of a type.
 */
public final class TypeAliasDeclaration extends Declaration {

    private final String name;
    private final DataType type;

    TypeAliasDeclaration(final String name, final DataType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        // super must run first, because getScope() below reads the scope it sets. The type then
        // shares that scope before it is registered.
        super.setScope(scope);
        type.setScope(getScope());
        // The throws clause lets this fail with DuplicateTypeException or
        // DuplicateDeclarationException.
        getScope().getTable().declareType(name, type);
    }

    @Override
    protected void execute() {
        // do nothing
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        // The type's source follows the name directly, and no separator is written here.
        out.write("typealias " + name);
        type.write(out);
        out.writeLine(";");
    }

    @Override
    void generate(final LlvmWriter writer) {
        // do nothing
    }

    @Override
    public void generateInit(final LlvmWriter writer) {
        // do nothing
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Declaration copyDeclaration() {
        // Returns this object itself, so every copy shares the name and the aliased type.
        return this;
    }

    @Override
    public AbstractNode copy() {
        return copyDeclaration();
    }

    @Override
    public Object clone() {
        return copyDeclaration();
    }

}
