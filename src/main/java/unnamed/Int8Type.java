package unnamed;

/**
 * A signed 8-bit integer type, written as i8 by its parent's write.
 */
final class Int8Type extends IntType{

    public Int8Type(){}

    @Override
    public int getBitWidth(){
        return 8;
    }

    @Override
    public boolean isSigned(){
        return true;
    }
}
