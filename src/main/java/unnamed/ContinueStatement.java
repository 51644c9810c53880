/*
 * Handles a continue statement: execute rejects it outside a loop, and generate jumps to the label
 * of the current scope.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class ContinueStatement extends BaseStatement {

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.println("continue;");
    }

    @Override
    protected void execute() throws UnexpectedStatementException {
        // isInLoop is asked of this statement's scope, so setScope must have run first.
        if (!getScope().isInLoop()) {
            throw new UnexpectedStatementException(this);
        }
    }

    @Override
    void emit(final LlvmWriter writer) {
    }

    public void generate(final LlvmWriter writer) throws IOException {
        writer.branchTo(getScope().getLabel());
        // A branch ends the current block, so a fresh numbered block is started to receive any
        // code emitted after the continue.
        writer.startBlock("PostContinue_" + writer.nextMetadataId());
    }

    public ContinueStatement copyContinue() {
        final ContinueStatement copy = new ContinueStatement();
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    public BaseStatement copyStatement() {
        return this.copyContinue();
    }

    @Override
    public AbstractNode copy() {
        return this.copyContinue();
    }

    @Override
    public Object clone() {
        return this.copyContinue();
    }
}
