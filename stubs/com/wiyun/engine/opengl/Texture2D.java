// Stand-in (stubs/) for WiEngine's Texture2D: reads a PNG's width and height from the class path.
package com.wiyun.engine.opengl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Texture2D {
	int width, height;

	public static Texture2D makePNG(String path){
		try(InputStream in = Texture2D.class.getClassLoader().getResourceAsStream(path)){
			if(in == null)
				throw new IllegalArgumentException("PNG not found: " + path);
			DataInputStream data = new DataInputStream(in);
			// The signature (8 bytes) and the IHDR chunk's length and type (8 bytes) come first.
			data.skipBytes(16);
			Texture2D texture = new Texture2D();
			texture.width = data.readInt();
			texture.height = data.readInt();
			return texture;
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}
}
