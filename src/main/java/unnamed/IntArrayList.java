package unnamed;

public class IntArrayList {
}
