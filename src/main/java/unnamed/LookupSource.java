package unnamed;

public class LookupSource {
}
