/*
 * A type statement over one data type that always reports itself as terminal.
 */
package unnamed;

public final class ArrayWrapper extends TypeStatement{

    ArrayWrapper(DataType type){
        super(type);
    }

    @Override
    public boolean isTerminal(){
        return true;
    }
}
