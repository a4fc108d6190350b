// Stand-in (stubs/) for WiEngine's RepeatForever: starts its action again each time it ends.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	FiniteTimeAction action;

	public static RepeatForever make(FiniteTimeAction action){
		RepeatForever repeat = new RepeatForever();
		repeat.action = action;
		return repeat;
	}

	public void start(Node target){
		super.start(target);
		action.start(target);
	}

	public void step(float delta){
		action.step(delta);
		if(action.isDone())
			action.start(target);
	}

	public boolean isDone(){
		return false;
	}
}
