// Stand-in (stubs/) for WiEngine's Director: a 480x800 screen, GL y pointing up.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYPoint;

public class Director {
	public static final float SCREEN_HEIGHT = 800;
	static final Director instance = new Director();

	public static Director getInstance(){
		return instance;
	}

	// A touch has y pointing down from the top of the screen.
	public WYPoint convertToGL(float x, float y){
		// Always 800 here; WiEngine uses the real surface height.
		return new WYPoint(x, SCREEN_HEIGHT - y);
	}
}
