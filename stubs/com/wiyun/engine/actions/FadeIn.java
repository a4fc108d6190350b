// Stand-in (stubs/) for WiEngine's FadeIn: nothing is drawn here, so it only takes its time.
package com.wiyun.engine.actions;

public class FadeIn extends FiniteTimeAction {
	public static FadeIn make(float duration){
		FadeIn action = new FadeIn();
		action.duration = duration;
		return action;
	}

	/**
	 * Empty here, unlike WiEngine's FadeIn, which raises the node's opacity.
	 */
	protected void update(float t){
	}
}
