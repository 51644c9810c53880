package unnamed;

public class SizeValue {
}
