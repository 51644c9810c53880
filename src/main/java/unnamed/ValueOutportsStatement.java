package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * The {@code value_outports} block of a component: statements that set the value outputs once per block. The component builder places its body into the generated process function, so it emits
 * nothing itself.
 */
final class ValueOutportsStatement extends Declaration {

    private final Block body;

    ValueOutportsStatement(final Block body) {
        this.body = body;
    }

    Block getBody() {
        return body;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(new CodeScope(scope, "value-outports"));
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
        return "___value_outports___";
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.println("value_outports");
        body.write(out);
    }

    @Override
    public Declaration copyDeclaration() {
        final ValueOutportsStatement copy = new ValueOutportsStatement(body.copyBlock());
        copy.setLocation(getLocation());
        return copy;
    }
}
