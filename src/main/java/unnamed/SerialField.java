package unnamed;

public class SerialField {
}
