// Stand-in (stubs/) for WiEngine's FadeOut: nothing is drawn here, so it only takes its time.
package com.wiyun.engine.actions;

public class FadeOut extends FiniteTimeAction {
	public static FadeOut make(float duration){
		FadeOut action = new FadeOut();
		action.duration = duration;
		return action;
	}

	/**
	 * Empty here, unlike WiEngine's FadeOut, which lowers the node's opacity.
	 */
	protected void update(float t){
	}
}
