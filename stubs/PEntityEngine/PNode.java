// Stand-in (stubs/) for the author's PEntityEngine.PNode: a WiEngine node updated once a frame.
package PEntityEngine;

import com.wiyun.engine.nodes.Node;

public class PNode extends Node {
	public void onUpdate(float delta){
	}
}
