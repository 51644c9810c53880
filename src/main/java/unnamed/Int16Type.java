package unnamed;

/**
 * A signed 16-bit integer type, written as i16 by its parent's write.
 */
final class Int16Type extends IntType{

    public Int16Type(){}

    @Override
    public int getBitWidth(){
        return 16;
    }

    @Override
    public boolean isSigned(){
        return true;
    }
}
