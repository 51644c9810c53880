/*
 * Statement node for "send port[index]". Analysis finds the port, builds the event loop, adds an
 * init assignment of 8 to __sampleIndex, increments the event count and finishes. Source output
 * prints the keyword, the port name and an optional bracketed index, then either the envelope
 * block or a semicolon. Code generation hands off to the envelope block.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class SendStatement2 extends EventPort {
    /**
     * When set, written as a block after the header; while null, write ends the statement with a
     * semicolon.
     */
    private Block sendEnvelope;

    SendStatement2(String portName, ExpressionNode portIndex) {
        super(portName, portIndex);
    }

    @Override
    public BaseStatement copy2() {
        // The copy reuses the same portIndex node rather than a duplicate, keeps the location, and
        // does not carry sendEnvelope.
        SendStatement2 copy = new SendStatement2(this.portName, this.portIndex);
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    protected void execute() throws LocatedException {
        findPort();
        buildEventLoop();
        // The target is __sampleIndex, looked up by name and cast to Int32Type in this node's
        // scope; the assigned value is IntConstant 8.
        addInit(new AssignStatement(CastExpression.analyzeCast(new NameReference("__sampleIndex"), new Int32Type(), getScope()), new IntConstant(8L)));
        incrementEventCount();
        finish();
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        writer.write("send ");
        writer.write(this.portName);
        if (this.portIndex != null) {
            writer.write('[');
            this.portIndex.write(writer);
            writer.write(']');
        }
        if (this.sendEnvelope != null) {
            writer.newLine();
            this.sendEnvelope.write(writer);
        } else {
            writer.write(';');
        }
        writer.newLine();
    }

    @Override
    void emit(LlvmWriter writer) {
    }

    @Override
    public void generate(LlvmWriter writer) throws IOException, LocatedException {
        this.sendEnvelope.generate(writer);
    }

    @Override
    public AbstractNode copyNode() {
        return copy2();
    }

    @Override
    public Object clone() {
        return copy2();
    }
}
