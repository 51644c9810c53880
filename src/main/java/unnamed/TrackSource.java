/*
 * A BaseSource under another name, adding no members of its own.
 */
package unnamed;

public interface TrackSource extends BaseSource {

}
