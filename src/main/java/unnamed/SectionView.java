package unnamed;

public interface SectionView {
}
