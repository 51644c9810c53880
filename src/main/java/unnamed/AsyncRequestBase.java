/*
 * Base for one pending request on a ProtocolSession: a one-shot latch lets a worker thread block
 * in awaitResult until a main-thread callback releases it. onError releases the latch before it
 * reports the wrapped error under the device name and address, so the waiter may resume before
 * that report is made.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

abstract class AsyncRequestBase
{
    private final String deviceName;
    private final String deviceAddress;
    protected final CountDownLatch latch;
    final ProtocolSession owner;

    protected AsyncRequestBase(ProtocolSession owner, String deviceName, String deviceAddress)
    {
        this.owner = owner;
        this.latch = new CountDownLatch(1);
        assert deviceName != null && !deviceName.isEmpty();
        assert deviceAddress != null && !deviceAddress.isEmpty();
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public void onError(Exception error)
    {
        assert owner.threads.isMainThread();
        latch.countDown();
        owner.errors.reportError(this.deviceName, this.deviceAddress, owner.wrapError(error));
    }

    public void awaitResult()
    {
        // Waiting on the main thread would block the callbacks that release the latch, since they
        // assert they run there.
        assert !owner.threads.isMainThread();
        try {
            this.latch.await();
        } catch(InterruptedException ie) {
            throw new RuntimeException(ie);
        }
    }
}
