package com.drarovan.ramona.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoadTask2;

/**
 * The processing context of one owner (a project or a device host): it runs the owner's tasks in
 * order, and tells its listeners when it closes.
 * Stand-in for the audio engine's side: tasks run on the calling thread, after the task that is
 * running when they are posted.
 */
public class ProcessorLookup implements ProcessorHandle {

    private static final Map<Object, ProcessorLookup> BY_HOST = Collections.synchronizedMap(new IdentityHashMap<>());

    private final Object owner;
    private final String key;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final List<ProcessorCloseListener> listeners = new ArrayList<>();
    private boolean running;
    private boolean active = true;
    private boolean paused;
    private final RenderSession renderSession = new RenderSession() { };
    private RenderSession currentSession;

    public ProcessorLookup(final Object owner, final String key) {
        this.owner = owner;
        this.key = key;
        BY_HOST.put(owner, this);
    }

    /** The lookup a host runs in: a group's own, else the one its owner opened, or null. */
    public static ProcessorLookup find(final Object host) {
        if (host instanceof Group) {
            return ((Group) host).getLookup();
        }
        return host != null ? BY_HOST.get(host) : null;
    }

    public static ProcessorLookup forHost(final ProcessorHost host) {
        return find(host);
    }

    public static ProcessorLookup lookup(final ProcessorHost host) {
        return find(host);
    }

    public static ProcessorLookup getProcessor(final Group group) {
        return find(group);
    }

    public static ProcessorLookup findHost(final ProjectContext project) {
        return find(project);
    }

    public Object getOwner() {
        return owner;
    }

    public String getKey() {
        return key;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Closes the lookup: its listeners are told, it no longer stands for its owner, and tasks that
     * wait for it are dropped.
     */
    public void close() {
        active = false;
        synchronized (this) {
            queue.clear();
        }
        BY_HOST.remove(owner, this);
        for (final ProcessorCloseListener listener : new ArrayList<>(listeners)) {
            listener.onClose(this);
        }
    }

    /** Runs the task while the lookup is open; a closed lookup drops it. */
    public void whenReady(final Runnable task) {
        if (active) {
            post(task);
        }
    }

    /** Runs the task after the task now running, or at once when none is. */
    public synchronized void post(final Runnable task) {
        queue.add(task);
        drain();
    }

    public void postLater(final Runnable task) {
        post(task);
    }

    public void schedule(final Runnable task) {
        post(task);
    }

    private static java.util.Timer delayTimer;

    /** Runs the task on this lookup once delayMillis milliseconds have passed. */
    public void schedule(final Runnable task, final int delayMillis) {
        synchronized (ProcessorLookup.class) {
            if (delayTimer == null) {
                delayTimer = new java.util.Timer("Processor lookup delay", true);
            }
        }
        delayTimer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                post(task);
            }
        }, Math.max(0, delayMillis));
    }

    public void invokeLater(final Runnable task) {
        post(task);
    }

    public void runLater(final Runnable task) {
        post(task);
    }

    public void submit(final Runnable task) {
        post(task);
    }

    public void load(final Runnable task) {
        post(task);
    }

    /** Holds back the tasks posted from now on until resume. */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        drain();
    }

    private synchronized void drain() {
        if (running || paused) {
            return;
        }
        running = true;
        try {
            Runnable task;
            while (!paused && (task = queue.poll()) != null) {
                task.run();
            }
        } finally {
            running = false;
        }
    }

    /** A task of this lookup that starts its requests once they have waited delay milliseconds. */
    public LoadTask2 createTask(final int delay) {
        return new LoadTask2(this, delay);
    }

    /** The session this lookup renders into; a render job begins and ends it. */
    public RenderSession getRenderSession() {
        return renderSession;
    }


    /** Starts rendering into session; only one session renders at a time. */
    public void beginSession(final RenderSession session) {
        assert currentSession == null;
        currentSession = session;
    }

    public void endSession() {
        assert currentSession != null;
        currentSession = null;
    }

    public void addListener(final ProcessorCloseListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final ProcessorCloseListener listener) {
        listeners.remove(listener);
    }

    /** Takes the locks of an edit through the lock guard of the lookup's host (see Lookups). */
    @Override
    public boolean tryBegin(final String title, final java.util.Set locks) {
        return Lookups.lookup(owner).tryBegin(title, locks);
    }

    /** Lets go of the locks of the edit, through the host's lock guard. */
    @Override
    public void end() {
        Lookups.lookup(owner).end();
    }
}
