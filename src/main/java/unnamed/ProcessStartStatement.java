/*
 * Declares a block of statements that follows the keyword start. Writing it prints "start" and
 * then the block. Running it runs the block. Code generation and init generation emit nothing for
 * it.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

public final class ProcessStartStatement extends Declaration {

    final Block body;

    ProcessStartStatement(Block body) {
        this.body = body;
    }

    @Override
    void generate(LlvmWriter llvmwriter) {

    }

    @Override
    public void generateInit(LlvmWriter llvmwriter) {

    }

    @Override
    public String getName() {
        // Every instance returns this same fixed name.
        return "___process_start___";
    }

    @Override
    public void write(CodeWriter code) throws IOException {
        code.println("start");
        body.write(code);
    }

    @Override
    protected void execute() throws LocatedException {
        body.run();
    }

    @Override
    public Declaration copyDeclaration() {
        throw new IllegalStateException("not yet");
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
