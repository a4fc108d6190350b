// Stand-in (stubs/) for WiEngine's MWSprite: the .anu file is not read (see AFCSprite).
package com.wiyun.engine.afcanim;

import com.wiyun.engine.opengl.Texture2D;

public class MWSprite extends AFCSprite {
	public static MWSprite make(String anu, boolean option, int animationIndex, Texture2D[] textures){
		MWSprite sprite = new MWSprite();
		sprite.animationIndex = animationIndex;
		// Ignores anu, option and textures, which WiEngine uses to load frames.
		return sprite;
	}
}
