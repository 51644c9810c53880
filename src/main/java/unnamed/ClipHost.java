package unnamed;

/**
 * A clip that holds audio lanes: it gives the clip item they belong to.
 */
public interface ClipHost {
  ClipItem getClipItem();
}
