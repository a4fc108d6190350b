// Stand-in (stubs/) for the author's PEntityEngine.PDebug: prints debug messages.
package PEntityEngine;

public class PDebug {
	public static void out(String message){
		System.out.println(message);
	}
}
