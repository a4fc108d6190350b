// Stand-in (stubs/) for WiEngine's MoveByPath: the path starts at its first point, and each point is
// reached from the one before in its own time (the first point's time is spent waiting there).
package com.wiyun.engine.actions;

import java.util.ArrayList;

public class MoveByPath extends FiniteTimeAction {
	ArrayList<float[]> points = new ArrayList<float[]>();

	public static MoveByPath make(){
		return new MoveByPath();
	}

	public void addPoint(float x, float y, float time){
		points.add(new float[]{x, y, time});
		duration += time;
	}

	protected void update(float t){
		if(points.isEmpty())
			return;
		float time = t * duration;
		float[] from = points.get(0);
		for(float[] to : points){
			if(time < to[2]){
				float f = time / to[2];
				target.setPosition(from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
				return;
			}
			time -= to[2];
			from = to;
		}
		target.setPosition(from[0], from[1]);
	}
}
