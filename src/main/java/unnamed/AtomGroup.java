package unnamed;

import com.drarovan.ramona.core.Atom;
import com.drarovan.ramona.core.Group;

/**
 * An atom of the model as a group: the one object that a remote control or a transfer function
 * edits, read from and written to the widget's node ids like its other groups.
 */
public class AtomGroup extends Group implements Atom
{
}
