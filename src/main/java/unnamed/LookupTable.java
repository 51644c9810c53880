package unnamed;

public class LookupTable {
}
