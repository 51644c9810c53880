package unnamed;

public class Countries {
}
