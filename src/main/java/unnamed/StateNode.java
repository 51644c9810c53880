package unnamed;

/** The state node kind, named by the accessors that return it; it has no members of its own. */
public abstract class StateNode extends AbstractStateNode
{
}
