package unnamed;

/**
 * A signed 64-bit integer type, written as i64 by its parent's write.
 */
final class Int64Type extends IntType{

    public Int64Type(){}

    @Override
    public int getBitWidth(){
        return 64;
    }

    @Override
    public boolean isSigned(){
        return true;
    }
}
