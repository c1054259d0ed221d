/*
 * Stand-in for the RMI server, which is another program and not part of this
 * library. Service "echo" returns the Parameter it is sent; any other service
 * throws SystemException. A call past the limit of calls in progress at once
 * throws RemoteOverloadException.
 */
package cn.com.evtedor.rmi.server;

import cn.com.evtedor.rmi.IRmiRemoteService;
import cn.com.evtedor.rmi.Parameter;
import cn.com.evtedor.rmi.RemoteOverloadException;
import cn.com.evtedor.rmi.exception.SystemException;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.concurrent.Semaphore;

public class RmiServer extends UnicastRemoteObject implements IRmiRemoteService {

	private final Semaphore calls;

	public RmiServer(int limit) throws RemoteException {
		calls = new Semaphore(limit);
	}

	public Object invoke(String serviceName, Parameter request)
			throws RemoteException, RemoteOverloadException, SystemException {
		if (!calls.tryAcquire())
			throw new RemoteOverloadException("RMI服务器太忙！");
		try {
			if (!"echo".equals(serviceName))
				throw new SystemException("未知的远程服务" + serviceName);
			return request;
		} finally {
			calls.release();
		}
	}

	// args: port, limit of calls in progress at once
	public static void main(String[] args) throws Exception {
		LocateRegistry.createRegistry(Integer.parseInt(args[0])).rebind(
				"RmiRemoteService", new RmiServer(Integer.parseInt(args[1])));
		System.out.println("rmi://localhost:" + args[0] + "/RmiRemoteService");
	}
}
