// Stand-in (stubs/) for WiEngine's MoveTo: moves its node in a straight line.
package com.wiyun.engine.actions;

public class MoveTo extends FiniteTimeAction {
	float fromX, fromY, toX, toY;

	public static MoveTo make(float duration, float fromX, float fromY, float toX, float toY){
		MoveTo action = new MoveTo();
		action.duration = duration;
		action.fromX = fromX;
		action.fromY = fromY;
		action.toX = toX;
		action.toY = toY;
		return action;
	}

	protected void update(float t){
		target.setPosition(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
	}
}
