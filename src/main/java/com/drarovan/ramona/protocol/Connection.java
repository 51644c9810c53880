package com.drarovan.ramona.protocol;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.Assert;

/**
 * A client's connection to a server of the application, over one socket. Messages are lines of
 * text, sent in the order they are given by a thread of the connection's own; stop ends that
 * thread after the messages given so far, close drops the socket at once.
 */
public class Connection {

    private static final String END = new String("end");

    private final Socket socket;
    private final BlockingQueue<String> outgoing = new LinkedBlockingQueue<>();
    private final Thread sender;
    private volatile boolean closed;

    public Connection(Socket socket) throws IOException {
        assert Assert.check(socket != null);
        this.socket = socket;
        final PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        sender = new Thread(() -> send(out), "Connection " + socket.getRemoteSocketAddress());
        sender.setDaemon(true);
        sender.start();
    }

    private void send(PrintWriter out) {
        try {
            for (String message = outgoing.take(); message != END; message = outgoing.take()) {
                out.println(message);
                if (out.checkError()) {
                    if (!closed) {
                        Assert.log.warn("Connection lost: " + socket.getRemoteSocketAddress());
                    }
                    return;
                }
            }
        } catch (InterruptedException e) {
            // Closed while waiting for the next message.
        }
    }

    /** Queues a message for the client; messages given after stop or close are dropped. */
    public void send(String message) {
        if (!closed) {
            outgoing.add(message);
        }
    }

    public boolean isOpen() {
        return !closed;
    }

    public void stop() {
        outgoing.add(END);
    }

    public void close() {
        closed = true;
        sender.interrupt();
        try {
            socket.close();
        } catch (IOException e) {
            Assert.log.warn("Could not close " + socket, e);
        }
    }
}
