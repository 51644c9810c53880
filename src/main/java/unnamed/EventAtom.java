package unnamed;

import com.drarovan.ramona.core.Atom;

/** An atom that is an event of a sequence, such as a tempo change. */
public class EventAtom implements Atom
{
  protected EventAtom()
  {
  }
}
