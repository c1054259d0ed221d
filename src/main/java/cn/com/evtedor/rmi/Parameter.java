/*
 * Untyped HashMap subclass that carries the key-value items of a service request.
 */
package cn.com.evtedor.rmi;

import java.util.HashMap;

public class Parameter extends HashMap {
}
