/*
 * Type node for void, with kind and rank 0, written and described as "void". Its copies return the
 * same instance, and any VoidType equals any other.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class VoidType
  extends DataType
{
  public VoidType()
  {
  }

  @Override
  public String getDescription()
  {
    return "void";
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.write("void");
  }

  @Override
  public int getKind() {
    return 0;
  }

  @Override
  public int getRank()
  {
    return 0;
  }

  /**
   * Returns this rather than a new object, because there is no field to copy.
   */
  public VoidType copyVoid()
  {
    return this;
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof VoidType;
  }

  @Override
  public DataType copy8() {
    return copyVoid();
  }

  @Override
  public AbstractNode copyNode() {
    return copyVoid();
  }

  @Override
  public Object clone() {
    return copyVoid();
  }
}
