package unnamed;

public class ObjectParameter {
}
