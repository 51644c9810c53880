/*
 * Callback interface for the success, failure, completion and error outcomes of Operation objects.
 */
package unnamed;

public interface ResultListener {

    void onSuccess(final Operation result);

    void onFailure(final Operation result);

    void onComplete(final Operation result, final Operation cancelHandle);

    void onError(final Operation cancelHandle, final Throwable throwable);
}
