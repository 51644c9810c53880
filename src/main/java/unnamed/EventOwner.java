/*
 * An event port over one data type that always reports itself as terminal.
 */
package unnamed;

public final class EventOwner extends EventWrapper{

    EventOwner(DataType type){
        super(type);
    }

    @Override
    public boolean isTerminal(){
        return true;
    }
}
