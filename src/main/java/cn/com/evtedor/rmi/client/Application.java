/*
 * Keeps one process-wide RMI stub in static state and sends service calls through it. rUrl must be
 * set first, directly or through the url overload. invoke then connects lazily, and it drops the
 * stub after a network failure so that the next call reconnects.
 */
package cn.com.evtedor.rmi.client;

import cn.com.evtedor.rmi.IRmiRemoteService;
import cn.com.evtedor.rmi.Parameter;
import cn.com.evtedor.rmi.RemoteOverloadException;
import cn.com.evtedor.rmi.exception.SystemException;

import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class Application {

	/**
	 * Null until a lookup succeeds, and null again after a RemoteException in invoke.
	 */
	private static IRmiRemoteService RemoteService = null;
	protected static String rUrl = null;

	static Logger logger;

	static {
		logger = Logger.getLogger(Application.class);
	}

	public static boolean connectRemoteServer() {
		if (rUrl == null || rUrl.length() == 0) {
			logger.error("未指定RMI服务器！");
			return false;
		}
		logger.info((new StringBuffer()).append("连接RMI服务器").append(rUrl)
				.append(" ...").toString());
		// Retry the lookup up to five times when the connection is refused
		for (int i = 5; i > 0;) {
			try {
				RemoteService = (IRmiRemoteService) Naming.lookup(rUrl);
				logger.info("连接RMI服务器成功！");
				return true;
			} catch (ConnectException e) {
				// The counter drops only here, so the loop ends after five refused connections in
				// a row, with no pause between tries.
				i--;
			} catch (Exception e) {
				// Any other lookup failure, such as a malformed URL or an unbound name, stops
				// retrying at once.
				System.out.println((new StringBuffer()).append(
						"RMI Naming.lookup Error: ").append(e)
						.toString());
				break;
			}
		}

		logger.info("连接RMI服务器失败！");
		return false;
	}

	public static boolean connectRemoteServer(String url) {
		rUrl = url;
		return connectRemoteServer();
	}

	public static Object invoke(String serviceName, Parameter request)
			throws RemoteException, RemoteOverloadException, SystemException {
		Object obj = null;
		if (serviceName == null || serviceName.length() == 0)
			throw new SystemException("未指定远程服务名！");
		if (RemoteService == null && !connectRemoteServer())
			throw new SystemException((new StringBuffer()).append("连接RMI服务器")
					.append(rUrl).append("失败！").toString());
		try {
			obj = RemoteService.invoke(serviceName, request);
		} catch (RemoteException re) {
			logger.error((new StringBuffer()).append("执行远程服务").append(serviceName)
					.append("时发生网络连接异常！").toString());
			// Clearing the stub makes the next invoke look it up again.
			RemoteService = null;
			throw re;
		} catch (RemoteOverloadException roe) {
			logger.error((new StringBuffer()).append("远程服务").append(serviceName)
					.append("太忙！").toString());
			throw roe;
		} catch (SystemException se) {
			logger.error((new StringBuffer()).append("执行远程服务").append(serviceName)
					.append("时发生系统异常！").toString(), se);
			throw se;
		} catch (Exception e) {
			// Other exceptions are logged and not rethrown, so the caller gets null, the same as a
			// null result.
			logger.error((new StringBuffer()).append("执行远程服务").append(serviceName)
					.append("时发生未知异常！").toString(), e);
		}
		return obj;
	}
}
