/*
 * File source type that adds no members of its own to FileSource.
 */
package unnamed;

public interface RegistrationFileSource extends FileSource {
}
