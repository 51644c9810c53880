package unnamed;

import com.drarovan.base.testing.TestListener;
import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRunner;

import java.util.List;

/**
 * The application a test client runs in: it lists the tests, makes the runner of a test, offers
 * its test options and shuts down when the runner asks.
 */
public interface TestHost {

    TestListener getListener();

    /** The root of the host's tests as the runners see it: the listener they report to. */
    default TestListener getRoot() {
        return getListener();
    }

    List getOptions();

    TestOption findOption(String name);

    TestRunner createRunner(TestNode node, TestClientConnection connection);

    void onClientDone(TestClientConnection connection);

    void requestShutdown();

    void forceShutdown();
}
