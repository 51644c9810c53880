/*
 * An audio port over one data type that always reports itself as terminal.
 */
package unnamed;

public final class ConstRef extends AudioPort{

    ConstRef(DataType type){
        super(type);
    }

    @Override
    public boolean isTerminal(){
        return true;
    }
}
