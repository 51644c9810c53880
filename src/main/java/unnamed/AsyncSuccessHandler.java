/*
 * Success callback for a numbered request: onSuccess records the result through the session under
 * requestId and only then releases the latch, so awaitResult returns after the result is stored.
 */
package unnamed;

class AsyncSuccessHandler extends AsyncRequestBase implements Callback2
{
    private final int requestId;

    public AsyncSuccessHandler(ProtocolSession owner, String deviceName, String deviceAddress, int requestId)
    {
        super(owner, deviceName, deviceAddress);
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(Object result)
    {
        assert owner.threads.isMainThread();
        owner.onProcedureSuccess(requestId, result);
        latch.countDown();
    }
}
