// Stand-in (stubs/) for the author's PEntityEngine.Entity: a node that can be marked destroyed.
package PEntityEngine;

import java.util.ArrayList;

public class Entity extends PNode {
	public boolean isDistroid;

	public static void removeDistroid(ArrayList<? extends Entity> list){
		list.removeIf(entity -> entity.isDistroid);
	}
}
