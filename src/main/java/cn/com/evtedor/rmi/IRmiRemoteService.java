/*
 * Declares the single remote entry point, where a caller names a service and passes a Parameter,
 * getting back whatever that service returns.
 */
package cn.com.evtedor.rmi;

import cn.com.evtedor.rmi.exception.SystemException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IRmiRemoteService extends Remote {

	public abstract Object invoke(String serviceName, Parameter request)
			throws RemoteException, RemoteOverloadException, SystemException;
}
