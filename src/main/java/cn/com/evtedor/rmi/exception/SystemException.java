/*
 * Checked exception offering Exception's four constructor forms, with or without a message and a
 * nested cause.
 */
package cn.com.evtedor.rmi.exception;

public class SystemException extends Exception {

	public SystemException() {
	}

	public SystemException(String message) {
		super(message);
	}

	public SystemException(String message, Throwable nestedThrowable) {
		super(message, nestedThrowable);
	}

	public SystemException(Throwable nestedThrowable) {
		super(nestedThrowable);
	}
}
