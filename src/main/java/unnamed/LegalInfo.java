package unnamed;

public class LegalInfo {
}
