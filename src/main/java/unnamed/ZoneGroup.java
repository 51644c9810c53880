package unnamed;

public class ZoneGroup {
}
