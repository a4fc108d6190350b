// Stand-in (stubs/) for WiEngine's AFCSprite: an animation with no frames to read, so one play lasts
// one unit interval; it plays loopCount + 1 times, then tells its callback that it has ended. Its
// time advances only through tick (called by the AnimePlayer that holds it).
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Node;

public abstract class AFCSprite extends Node {
	public interface IAFCSpriteCallback {
		void onAFCAnimationFrameChanged(int index);

		void onAFCAnimationEnded(int animationIndex);
	}

	IAFCSpriteCallback callback;
	int animationIndex, loopCount;
	float unitInterval, time;
	boolean ended;

	public void setAFCSpriteCallback(IAFCSpriteCallback callback){
		this.callback = callback;
	}

	public void setLoopCount(int loopCount){
		this.loopCount = loopCount;
	}

	public void setUnitInterval(float unitInterval){
		this.unitInterval = unitInterval;
	}

	public void scale(float s){
		setScale(s);
	}

	// Advances the animation by delta seconds; tells whether it has ended.
	public boolean tick(float delta){
		if(!ended){
			time += delta;
			if(time >= unitInterval * (loopCount + 1)){
				ended = true;
				if(callback != null)
					callback.onAFCAnimationEnded(animationIndex);
			}
		}
		return ended;
	}
}
