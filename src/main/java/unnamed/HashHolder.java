package unnamed;

public class HashHolder {
}
