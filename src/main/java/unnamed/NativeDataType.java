package unnamed;



/**
 * A type of data that native code hands over in a buffer.
 */
public abstract class NativeDataType {
}
