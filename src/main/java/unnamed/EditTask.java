package unnamed;

import com.drarovan.ramona.core.EditContext;

/**
 * A step of an edit, applied in the edit's context.
 */
public abstract class EditTask {

  public abstract void apply(EditContext context);
}
