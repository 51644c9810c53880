package unnamed;

public class AbstractChannel {
}
