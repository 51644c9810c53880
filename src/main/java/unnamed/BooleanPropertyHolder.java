/*
 * Core node interface exposing a target object and setters for visible, enabled and locked flags.
 */
package unnamed;

public interface BooleanPropertyHolder extends CoreNodeInterface
{
    com.drarovan.ramona.core.TargetObject getTarget ();

    void setVisible (boolean flag);

    void setEnabled (boolean flag);

    void setLocked (boolean flag);
}
