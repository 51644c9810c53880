package unnamed;

public abstract class SectionBase {
}
