package unnamed;

/**
 * A signed 32-bit integer type, written as i32 by its parent's write.
 */
final class Int32Type extends IntType{

    public Int32Type(){}

    @Override
    public int getBitWidth(){
        return 32;
    }

    @Override
    public boolean isSigned(){
        return true;
    }
}
