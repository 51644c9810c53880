package unnamed;

public class Alpha {
}
