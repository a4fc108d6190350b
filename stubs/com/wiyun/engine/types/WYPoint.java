// Stand-in (stubs/) for WiEngine's WYPoint: a plain point.
package com.wiyun.engine.types;

public class WYPoint {
	public float x, y;

	public WYPoint(float x, float y){
		this.x = x;
		this.y = y;
	}
}
