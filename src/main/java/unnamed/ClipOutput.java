package unnamed;

/**
 * The output a clip binding renders its audio into.
 */
public interface ClipOutput extends ChildOutput {
}
