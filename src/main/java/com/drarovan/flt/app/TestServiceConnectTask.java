package com.drarovan.flt.app;

import java.io.IOException;
import java.net.InetAddress;

import unnamed.Owner2;
import unnamed.Task;
import unnamed.TestController;
import unnamed.TestRunnerConnection;
import unnamed.ThreadBoundRunner;

/**
 * Connects the test controller to the test service of this application, at the port its server
 * bound. Once connected, the connection becomes a client of the controller; while the server is
 * not running, or when the service can't be reached, nothing is connected and the failure is
 * logged.
 */
public class TestServiceConnectTask extends Task {

    private final ThreadBoundRunner runner;
    private final TestController controller;
    private TestRunnerConnection connection;

    public TestServiceConnectTask(Owner2 owner, ThreadBoundRunner runner, String name, TestController controller) {
        super(owner, name);
        this.runner = runner;
        this.controller = controller;
    }

    @Override
    public void run() {
        final unnamed.DocumentRegistry server = FloatMainApplication.getInstance5().getServer();
        if (server == null) {
            unnamed.Assert.log.info("The test service is not running");
            return;
        }
        final int port = server.getPort();
        try {
            connection = TestRunnerConnection.connect(runner, InetAddress.getLoopbackAddress().getHostAddress(), port,
                    getName());
        } catch (IOException e) {
            unnamed.Assert.log.error("Cannot connect to the test service", e);
        }
    }

    @Override
    protected void onFinished() {
        if (connection != null)
            controller.addClient(connection);
    }
}
