/*
 * Signals that a remote service is too busy to take a call. Because it extends SystemException,
 * the client must catch it before the broader SystemException handler to tell the two apart.
 */
package cn.com.evtedor.rmi;

import cn.com.evtedor.rmi.exception.SystemException;

public class RemoteOverloadException extends SystemException {

	public RemoteOverloadException() {
	}

	public RemoteOverloadException(String message) {
		super(message);
	}

	public RemoteOverloadException(String message, Throwable nestedThrowable) {
		super(message, nestedThrowable);
	}

	public RemoteOverloadException(Throwable nestedThrowable) {
		super(nestedThrowable);
	}
}
