package com.drarovan.flt.app;

import com.drarovan.ramona.protocol.Connection;

import unnamed.ConnectionHandler;
import unnamed.ProjectController;

/**
 * Serves the connection of the engine to its configuration server.
 */
class EngineConnectionHandler extends ConnectionHandler {

    EngineConnectionHandler(ProjectController context, Connection connection) {
        super(context, connection);
    }
}
