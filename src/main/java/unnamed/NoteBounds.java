package unnamed;

public class NoteBounds {
}
