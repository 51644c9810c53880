/*
 * Statement that emplaces an event through a named, optionally indexed port. write prints it in
 * source form, and execute lowers it into the inherited body. The lowering finds the port, builds
 * the event loop, declares a pointer to the port's source type, and writes the event at the
 * current sample offset. It then points that variable at the event slot, adds a copy of the user's
 * block, counts the event, and for value ports mirrors the result into the outport buffer.
 * generate emits that body.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * A "send_emplace" statement.
 */
public class SendEmplaceStatement extends EventPort {

  /** name of the event variable */
  private final String eventName;

  /** the body block */
  private final Block block;

  /**
   * Constructor.
   */
  SendEmplaceStatement(String portName,
                       ExpressionNode portIndex,
                       String eventName,
                       Block block) {
    super(portName, portIndex);
    this.eventName = eventName;
    this.block = block;
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.print("send_emplace ");
    writer.print(portName);
    // The bracketed index is printed only when the port is indexed.
    if (portIndex != null) {
      writer.print('[');
      portIndex.write(writer);
      writer.print(']');
    }
    writer.print(' ');
    writer.printLine(eventName);
    // When the inherited body is set it is printed in place of the user's block.
    if (body != null) {
      writer.endLine();
      body.write(writer);
    } else {
      block.write(writer);
    }
    writer.endLine();
  }

  public SendEmplaceStatement copySendEmplace() {
    // The copy reuses the same portIndex and block objects rather than duplicating them.
    return new SendEmplaceStatement(portName, portIndex, eventName, block);
  }

  @Override
  protected void execute() throws LocatedException {
    findPort();
    buildEventLoop();
    // The pointer variable has no initializer; the address assignment below gives it the event
    // slot's address.
    body.addDeclaration(new VarDecl(new PointerType3(port.getSourceType()), eventName, null));
    // The offset is the sample index cast to a 32-bit int times 8, so sample 3 writes at offset
    // 24.
    writeEvent(new Multiply(
      CastExpression.analyzeCast(new NameReference("__sampleIndex"),
        new Int32Type(), getScope()), new IntConstant(8L)));
    // point the event variable at the event slot
    body.addStatement(new AddressAssignment(new NameReference(eventName),
      new AddressOfExpression(new MemberAccess(new ArrayAccessExpr(sampleOffsetTarget, new IntConstant(0)), "event"))));

    // emplace event via user logic
    body.addStatement(block.copyBlock());

    incrementEventCount();
    if (port.getKind() == PortKind.VALUE) {
      // store the value also in the value outport buffer
      AssignStatement assign = new AssignStatement(
        new MemberAccess(new NameReference("this"), ComponentBuilder.valueOutportBufferName(
          portName)),
        new ArrayAccessExpr(new NameReference(eventName), new IntConstant(0)));
      // Element 0 through the event pointer is the emplaced value, which is copied into the
      // buffer.
      body.addStatement(assign);
    }
    finish();
  }

  /**
   * Prepare for compiling.
   */
  @Override
  void emit(LlvmWriter writer) {
  }

  @Override
  public void generate(LlvmWriter writer) throws IOException, LocatedException {
    // Emits the body that execute filled with declarations and statements.
    body.generate(writer);
  }

  @Override
  public BaseStatement copyStatement() {
    return copySendEmplace();
  }

  @Override
  public AbstractNode copy() {
    return copySendEmplace();
  }

  @Override
  public Object clone() {
    return copySendEmplace();
  }
}
