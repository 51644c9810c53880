/*
 * Runs the inherited protocol over a TCP socket by wrapping the socket's output and input streams
 * in buffers, optionally with send and receive rates, and closes the socket after the inherited
 * close.
 */
package com.drarovan.ramona.protocol;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

import unnamed.Preconditions;

public class SocketProtocol extends BaseProtocol { 
	private final Socket socket;
	
	public SocketProtocol(Socket socket) throws IOException {
		// socket.getOutputStream() runs inside this super call, before the assert below, so a null
		// socket fails here with NullPointerException.
		super(
				new BufferedOutputStream(socket.getOutputStream()),
				new BufferedInputStream(socket.getInputStream()));
		
		assert Preconditions.check(socket != null);
		this.socket = socket;
	}

	public SocketProtocol(Socket socket, double sendRate, double receiveRate) throws IOException {
		super(
				new BufferedOutputStream(socket.getOutputStream()),
				new BufferedInputStream(socket.getInputStream()),
				sendRate,
				receiveRate);
		
		assert Preconditions.check(socket != null);
		this.socket = socket;
	}

	public Socket getSocket() {
		return socket;
	}
	
	@Override
	public void close() throws IOException {
		// Runs first, so if it throws, socket.close() is not reached.
		super.close();
		socket.close();
	}

	@Override
	public String toString()
	{
		return socket.getRemoteSocketAddress().toString();
	}
}
