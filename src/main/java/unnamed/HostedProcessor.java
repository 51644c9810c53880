package unnamed;

import com.drarovan.ramona.core.ProcessorHost;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A processor that runs for a host while anyone holds it: each holder retains it, and the last
 * release lets it go.
 */
public class HostedProcessor {

    private static final Map<ProcessorHost, HostedProcessor> BY_HOST = new IdentityHashMap<>();

    private final ProcessorHost host;
    private int holders;

    private HostedProcessor(final ProcessorHost host) {
        this.host = host;
    }

    /** The processor held for host, or null when nobody holds one. */
    public static HostedProcessor find(final ProcessorHost host) {
        synchronized (BY_HOST) {
            return BY_HOST.get(host);
        }
    }

    /** The processor for host, made when nobody holds one yet; the caller holds it. */
    public static HostedProcessor retain(final ProcessorHost host) {
        synchronized (BY_HOST) {
            final HostedProcessor processor = BY_HOST.computeIfAbsent(host, HostedProcessor::new);
            processor.holders++;
            return processor;
        }
    }

    public void release() {
        synchronized (BY_HOST) {
            assert holders > 0;
            if (--holders == 0) {
                BY_HOST.remove(host);
            }
        }
    }
}
