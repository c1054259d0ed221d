/*
 * Command-line client: connects to args[0], builds a request from key=value args, invokes service
 * args[1] and prints the result.
 */
package cn.com.evtedor.rmi.client;

import cn.com.evtedor.rmi.Parameter;

import org.apache.log4j.BasicConfigurator;

// args: url, service name, key=value items of the request
public class Example {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		Application.connectRemoteServer(args[0]);
		Parameter request = new Parameter();
		for (int i = 2; i < args.length; i++) {
			// Limit 2 keeps any later '=' in the value, so a=b=c maps a to b=c.
			String[] item = args[i].split("=", 2);
			request.put(item[0], item[1]);
		}
		System.out.println(Application.invoke(args[1], request));
	}
}
