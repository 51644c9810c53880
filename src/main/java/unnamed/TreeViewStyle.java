package unnamed;

/**
 * The style a tree view draws its rows with; browser list styles are tree view styles.
 */
public interface TreeViewStyle {
}
