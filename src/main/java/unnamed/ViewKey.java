package unnamed;

/**
 * Identifies one object view; a key knows how to make the view it stands for.
 */
public interface ViewKey extends WindowSource
{
  ObjectView createView();
}
