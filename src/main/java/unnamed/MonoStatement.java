package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * The {@code mono} block of a component: statements run once per block for the whole voice group, after the per-sample loop. The component builder places its body into the generated process function, so it emits
 * nothing itself.
 */
final class MonoStatement extends Declaration {

    private final Block body;

    MonoStatement(final Block body) {
        this.body = body;
    }

    Block getBody() {
        return body;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(new CodeScope(scope, "mono-block"));
        body.setScope(getScope());
    }

    @Override
    protected void execute() throws LocatedException {
        body.run();
    }

    @Override
    void generate(final LlvmWriter writer) {
    }

    @Override
    void generateInit(final LlvmWriter writer) {
    }

    @Override
    public String getName() {
        return "___mono___";
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.println("mono");
        body.write(out);
    }

    @Override
    public Declaration copyDeclaration() {
        final MonoStatement copy = new MonoStatement(body.copyBlock());
        copy.setLocation(getLocation());
        return copy;
    }
}
