// Stand-in (stubs/) for WiEngine's actions: an action changes its target node as it is stepped.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	protected Node target;

	public void start(Node target){
		this.target = target;
	}

	public abstract void step(float delta);

	public abstract boolean isDone();
}
