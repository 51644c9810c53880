/*
 * Declares a marker type that extends ContentMarker without adding any members.
 */
package unnamed;

public interface StreamedContentMarker extends ContentMarker {

}
