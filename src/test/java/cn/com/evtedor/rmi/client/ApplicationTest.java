/*
 * Drives the static client Application against a registry created in this JVM, checking connect
 * results and which exception each failure path raises. Calls share Application's connection
 * state, so each step depends on the connect before it.
 */
package cn.com.evtedor.rmi.client;

import static org.junit.Assert.*;

import cn.com.evtedor.rmi.Parameter;
import cn.com.evtedor.rmi.RemoteOverloadException;
import cn.com.evtedor.rmi.exception.SystemException;
import cn.com.evtedor.rmi.server.RmiServer;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class ApplicationTest {

	/**
	 * Binding port 0 lets the OS pick a free port; the socket closes on return, so the port is
	 * only likely to remain free.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	@Test(timeout = 30000)
	public void connectAndInvoke() throws Exception {
		Parameter request = new Parameter();
		request.put("name", "Li");
		request.put("city", "Beijing");
		assertFalse(Application.connectRemoteServer(""));
		assertThrows(SystemException.class, () -> Application.invoke("", request));
		// A port with no registry makes the connect fail, and invoke still throws SystemException.
		assertFalse(Application.connectRemoteServer("rmi://localhost:" + freePort() + "/none"));
		assertThrows(SystemException.class, () -> Application.invoke("echo", request));

		int port = freePort();
		Registry registry = LocateRegistry.createRegistry(port);
		RmiServer server = new RmiServer(1);
		registry.rebind("service", server);
		// A server with limit zero rejects every call as overloaded.
		registry.rebind("busy", new RmiServer(0));
		assertTrue(Application.connectRemoteServer("rmi://localhost:" + port + "/service"));
		assertEquals(request, Application.invoke("echo", request));
		UnicastRemoteObject.unexportObject(server, true);
		registry.rebind("service", new RmiServer(1));
		// The unexported stub fails once with RemoteException; the next call is expected to
		// succeed against the rebound server.
		assertThrows(RemoteException.class, () -> Application.invoke("echo", request));
		assertEquals(request, Application.invoke("echo", request));
		SystemException se = assertThrows(SystemException.class, () -> Application.invoke("query", request));
		assertTrue(se.getMessage().contains("query"));
		assertTrue(Application.connectRemoteServer("rmi://localhost:" + port + "/busy"));
		assertThrows(RemoteOverloadException.class, () -> Application.invoke("echo", request));
	}
}
