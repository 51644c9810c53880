package unnamed.engine;

/**
 * The state of an engine object as its engine model describes it (AbstractEngineBase.getState):
 * the descriptor of the engine cores. Not the connection state of a project (unnamed.EngineState).
 */
public interface EngineState
{
}
