/*
 * Statement that sends one value through a named, optionally indexed port. write prints it in
 * source form, and execute lowers it into the inherited body. The lowering finds the port and
 * builds the event loop. It then writes the event at either a fixed index or the current sample
 * offset, and stores the value in the event slot by address or by value, depending on the port's
 * source type. It counts the event and, for value ports, mirrors the value into the outport
 * buffer. generate always throws IllegalStateException.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * A "send" statement.
 */
public class SendStatement extends EventPort {

  /** the value to send */
  private final ExpressionNode value;

  /** whether to write the event at a fixed index instead of the sample position */
  private final boolean useShmPtr;

  /**
   * Constructor.
   */
  SendStatement(String portName,
                ExpressionNode portIndex,
                ExpressionNode value,
                boolean useShmPtr) {
    super(portName, portIndex);
    this.value = value;
    this.useShmPtr = useShmPtr;
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    // super.setScope must run first, because the value is given the scope it just set.
    value.setScope(getScope());
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.print("send ");
    writer.print(portName);
    if (portIndex != null) {
      writer.print('[');
      portIndex.write(writer);
      writer.print(']');
    }
    writer.print(' ');
    value.write(writer);
    if (body != null) {
      writer.endLine();
      body.write(writer);
    } else {
      // Without a body the source form ends in a semicolon; with one, the body follows on a new
      // line.
      writer.print(';');
    }
    writer.endLine();
  }

  public SendStatement copySend() {
    // The value expression is duplicated while portIndex is shared, and the copy keeps this
    // statement's source location.
    SendStatement c = new SendStatement(portName, portIndex, value.duplicate(), useShmPtr);
    c.setLocation(getLocation());
    return c;
  }

  @Override
  protected void execute() throws LocatedException {
    findPort();
    buildEventLoop();

    // One wrapped duplicate of the value is added as a statement and reused as the right-hand side
    // of each assignment below.
    WrappedExpression wrapped = new WrappedExpression(value.duplicate());
    body.addStatement(wrapped);

    ExpressionNode index;
    if (useShmPtr) {
      // With useShmPtr the event is written at a fixed index equal to the smallest 32-bit int, not
      // at a per-sample offset.
      index = new IntConstant(-2147483648L);
    } else {
      // Otherwise the offset is the sample index cast to a 32-bit int times 8, so sample 2 gives
      // 16.
      index = new Multiply(CastExpression.analyzeCast(new NameReference(
        "__sampleIndex"), new Int32Type(), getScope()),
        new IntConstant(8L));
    }
    writeEvent(index);

    // initialize event
    if (port.getSourceType().isReference()) {
      // Reference source types get an address assignment to the event slot; the else branch copies
      // the value instead.
      AddressAssignment assignment = new AddressAssignment(
      new MemberAccess(new ArrayAccessExpr(sampleOffsetTarget, new IntConstant(0)), "event"), wrapped);
      assignment.setLocation(getLocation());
      body.addStatement(assignment);
    } else {
      AssignStatement assign = new AssignStatement(
        new MemberAccess(new ArrayAccessExpr(sampleOffsetTarget, new IntConstant(0)), "event"),
        wrapped);
      assign.setLocation(getLocation());
      body.addStatement(assign);
    }

    incrementEventCount();
    if (port.getValueType() == PortKind.VALUE) {
      // store the value also in the value outport buffer
      AssignStatement assign = new AssignStatement(
        new MemberAccess(new NameReference("this"), ComponentBuilder.valueOutportBufferName(
          portName)),
        wrapped);
      // Each added assignment takes this statement's location, so problems found later point back
      // to the send.
      assign.setLocation(getLocation());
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
  public void generate(LlvmWriter writer) {
    // this statement should never be compiled
    throw new IllegalStateException("should never compile this statement");
  }

  @Override
  public BaseStatement copyStatement() {
    return copySend();
  }

  @Override
  public AbstractNode copy() {
    return copySend();
  }

  @Override
  public Object clone() {
    return copySend();
  }
}
