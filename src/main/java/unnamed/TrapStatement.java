/*
 * Statement that calls a trap intrinsic with no arguments: llvm_debugtrap when debugTrap is set,
 * llvm_trap otherwise. The call is built once in the constructor, and scope, analysis, source
 * output and code generation are all passed to it; write adds a semicolon after the call. A copy
 * is rebuilt from the flag alone, so it gets a fresh, unscoped call and keeps only the location.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.Collections;

final class TrapStatement extends BaseStatement
{
  private final MethodCall call;
  private final boolean debugTrap;

  TrapStatement(boolean debugTrap)
  {
    this.debugTrap = debugTrap;

    String intrinsicName = debugTrap ? "llvm_debugtrap" : "llvm_trap";

    this.call = new MethodCall(new NameReference(intrinsicName), Collections.emptyList());
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    // Passes getScope() after super.setScope, so the call receives whatever scope the base class
    // stored.
    this.call.setScope(getScope());
  }

  @Override
  public BaseStatement copy2()
  {
    TrapStatement copy = new TrapStatement(this.debugTrap);
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  protected void execute() throws LocatedException {
    this.call.run();
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    this.call.write(writer);
    writer.append(";");
  }

  @Override
  void emit(LlvmWriter writer)
  {
  }

  @Override
  public void generate(LlvmWriter writer) throws IOException, LocatedException {
    this.call.generate(writer);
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
