// Stand-in (stubs/) for WiEngine's FiniteTimeAction: an action of a set duration.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class FiniteTimeAction extends Action {
	protected float duration, elapsed;

	public void start(Node target){
		super.start(target);
		elapsed = 0;
		update(0);
	}

	public void step(float delta){
		elapsed = Math.min(duration, elapsed + delta);
		update(duration == 0 ? 1 : elapsed / duration);
	}

	public boolean isDone(){
		return elapsed >= duration;
	}

	// t runs from 0 to 1 over the duration.
	protected abstract void update(float t);
}
