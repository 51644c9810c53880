/*
 * Models a break that may leave several nested loops at once. Level 1 exits the innermost loop,
 * and larger levels exit outer ones. execute checks that the break is inside a loop and that 1 ≤
 * level ≤ loop depth. generate then branches to the block that the scope names for that level.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class BreakStatement extends BaseStatement {

  private final long level;

  BreakStatement(long level) {
    this.level = level;
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    // Levels of 1 and below print the bare form; for example, level 3 prints "break 3;".
    if (level > 1) {
      out.printLine("break " + level + ";");
    } else {
      out.printLine("break;");
    }
  }

  @Override
  protected void execute() throws LocatedException {
    if (!getScope().isInLoop()) {
      throw new UnexpectedStatementException(this);
    }
    if (level < 1) {
      throw new LocatedException("Invalid break level: " + level, getLocation());
    }
    // For example, break 2 inside a single loop gives loopDepth 1 and fails here.
    int loopDepth = getScope().loopDepth();
    if (level > loopDepth) {
      throw new LocatedException("Break level greater than loop nesting lever: " + level + " > " + loopDepth,
              getLocation());
    }
  }

  @Override
  void emit(LlvmWriter writer) {
  }

  @Override
  public void generate(LlvmWriter writer) throws IOException {
    // The level is passed on unchanged, so this relies on execute having checked its range.
    writer.branchTo(getScope().getBlockName(level));
    // code after the break is unreachable, so it goes into a fresh block
    writer.startBlock("PostBreak_" + writer.nextMetadataId());
  }

  public BreakStatement copyBreak() {
    BreakStatement copy = new BreakStatement(level);
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public BaseStatement copyStatement() {
    return this.copyBreak();
  }

  @Override
  public AbstractNode copy() {
    return this.copyBreak();
  }

  @Override
  public Object clone() {
    return this.copyBreak();
  }
}
