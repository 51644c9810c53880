package unnamed;

/**
 * A value that can be read, watched and (where isSettable says so) set, such as a capability flag
 * or a visibility setting.
 */
public interface HasValue extends Listenable
{
}
