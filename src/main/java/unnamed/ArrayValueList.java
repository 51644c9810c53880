package unnamed;

public class ArrayValueList {
}
