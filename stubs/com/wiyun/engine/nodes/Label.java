// Stand-in (stubs/) for WiEngine's Label: keeps its text, line width and font size.
package com.wiyun.engine.nodes;

public class Label extends Node {
	String text;
	float lineWidth, fontSize = 24;

	public static Label make(String text){
		Label label = new Label();
		label.text = text;
		return label;
	}

	public String getText(){
		return text;
	}

	public void setLineWidth(float w){
		lineWidth = w;
	}

	public float getFontSize(){
		return fontSize;
	}

	public void setFontSize(float size){
		fontSize = size;
	}
}
