// Stand-in (stubs/) for WiEngine's Sprite: a node of its texture's size.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
	public static Sprite make(Texture2D texture){
		Sprite sprite = new Sprite();
		sprite.width = texture.getWidth();
		sprite.height = texture.getHeight();
		return sprite;
	}
}
