package unnamed;

/**
 * The pad of a lane that markers are laid out in.
 */
public interface LanePad
{
}
