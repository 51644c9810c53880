package unnamed;

public class BlockDescriptor {
}
