package unnamed;

public class PackList {
}
