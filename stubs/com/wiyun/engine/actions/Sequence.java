// Stand-in (stubs/) for WiEngine's Sequence: runs its actions one after another.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/**
 * Maps overall progress onto each action in turn, giving each the target without calling its
 * start.
 */
public class Sequence extends FiniteTimeAction {
	FiniteTimeAction[] actions;

	public static Sequence make(FiniteTimeAction first, FiniteTimeAction[] rest){
		Sequence sequence = new Sequence();
		sequence.actions = new FiniteTimeAction[rest.length + 1];
		sequence.actions[0] = first;
		System.arraycopy(rest, 0, sequence.actions, 1, rest.length);
		for(FiniteTimeAction action : sequence.actions)
			sequence.duration += action.duration;
		return sequence;
	}

	public void start(Node target){
		for(FiniteTimeAction action : actions)
			action.target = target;
		super.start(target);
	}

	protected void update(float t){
		float time = t * duration;
		for(FiniteTimeAction action : actions){
			if(time >= 0)
				action.update(action.duration == 0 ? 1 : Math.min(1, time / action.duration));
			time -= action.duration;
		}
	}
}
