package unnamed;

public class License {
}
