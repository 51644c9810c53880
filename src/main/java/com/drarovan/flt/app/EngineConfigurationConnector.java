/*
 * Connection server registered under the name engine_configuration that admits one engine at a
 * time: incoming sockets are refused while the preferences report an engine as connected, and each
 * accepted connection gets an EngineConnectionHandler built from the server's context.
 */
package com.drarovan.flt.app;

import com.drarovan.flt.prefs.EnginePreferences;
import com.drarovan.ramona.core.Controller;
import com.drarovan.ramona.protocol.Connection;

import java.io.IOException;
import java.net.Socket;

import unnamed.ConnectionHandler;
import unnamed.ConnectionServer;

public class EngineConfigurationConnector extends ConnectionServer {

	public EngineConfigurationConnector(Controller controller) {
		super("engine_configuration", controller);
	}

	/**
	 * Throwing IOException here rejects the socket before super.acceptConnection runs.
	 */
	protected Connection acceptConnection(Socket socket) throws IOException {
		if (((EnginePreferences) this.getContext().getPreferences()).isEngineConnected()) {
			throw new IOException("Connection refused: an engine is already connected");
		} else {
			return super.acceptConnection(socket);
		}
	}

	protected EngineConnectionHandler createEngineHandler(Connection connection) {
		return new EngineConnectionHandler(this.getContext(), connection);
	}

	protected ConnectionHandler createHandler(Connection connection) {
		return this.createEngineHandler(connection);
	}
}
