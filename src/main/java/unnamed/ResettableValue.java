package unnamed;

public class ResettableValue {
}
