package unnamed;

public class FloatValueList {
}
