/*
 * A declaration that names a module path and imports it into the importer reached through its
 * scope during analysis; it writes no code at generation. The path is unescaped once on
 * construction and escaped again when written or copied.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ImportStatement extends Declaration {
    private final String path;

    ImportStatement(String path) {
        this.path = StringEscaper.unescape(path);
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
    }

    @Override
    void generate(LlvmWriter emitter) {
    }

    @Override
    public void generateInit(LlvmWriter writer) {
    }

    @Override
    public String getName() {
        return this.path;
    }

    @Override
    public Declaration copyDeclaration() {
        // The path is escaped again because the constructor unescapes it, so the copy ends up with
        // the same path.
        return new ImportStatement(StringEscaper.escape(this.path));
    }

    @Override
    protected void execute() throws ImportException {
        // Any failure is rethrown as an ImportException whose message starts with the path.
        try {

            this.getScope().getScope().importModule(this.path);
        } catch (Exception e) {
            throw new ImportException(this.path + ": " + e.getMessage());
        }

    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        writer.writeLine("import " + StringEscaper.escape(this.path) + ";");
    }

    @Override
    public AbstractNode copyNode() {
        return copyDeclaration();
    }

    @Override
    public Object clone() {
        return copyDeclaration();
    }
}
