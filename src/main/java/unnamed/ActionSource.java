/*
 * Declares ActionSource, an EventSource subtype that adds no members.
 */
package unnamed;

public interface ActionSource extends EventSource {
}
