// Stand-in (stubs/) for WiEngine's Node: keeps its children, position, scale, anchor and the actions
// it runs, and draws nothing. An action advances only when updateActions is called (by an AnimePlayer).
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

public class Node {
	Node parent;
	ArrayList<Node> children = new ArrayList<Node>();
	ArrayList<Action> actions = new ArrayList<Action>();
	float posX, posY, scale = 1, anchorX = 0.5f, anchorY = 0.5f, width, height;

	public void addChild(Node child){
		children.add(child);
		child.parent = this;
	}

	public void removeChild(Node child, boolean cleanup){
		if(children.remove(child)){
			child.parent = null;
			if(cleanup)
				child.actions.clear();
		}
	}

	public void removeAllChildren(boolean cleanup){
		for(Node child : children){
			child.parent = null;
			if(cleanup)
				child.actions.clear();
		}
		children.clear();
	}

	public ArrayList<Node> getChildren(){
		return children;
	}

	public void setPosition(float x, float y){
		posX = x;
		posY = y;
	}

	public float getPositionX(){
		return posX;
	}

	public float getPositionY(){
		return posY;
	}

	public void setScale(float s){
		scale = s;
	}

	public float getScale(){
		return scale;
	}

	public void setAnchor(float x, float y){
		anchorX = x;
		anchorY = y;
	}

	/**
	 * width and height stay 0 in this stub, since nothing sets them; in WiEngine they are the
	 * node's content size, such as a sprite's texture size.
	 */
	public float getWidth(){
		return width;
	}

	public float getHeight(){
		return height;
	}

	public void runAction(Action action){
		actions.add(action);
		action.start(this);
	}

	// Steps the running actions by delta seconds, drops the finished ones and tells if any still run.
	public boolean updateActions(float delta){
		for(Action action : new ArrayList<Action>(actions)){
			action.step(delta);
			if(action.isDone())
				actions.remove(action);
		}
		return !actions.isEmpty();
	}

	// Nothing native is held here, so there is nothing to release.
	public void autoRelease(){
	}

	public WYPoint convertToNodeSpace(float x, float y){
		if(parent != null){
			WYPoint p = parent.convertToNodeSpace(x, y);
			x = p.x;
			y = p.y;
		}
		return new WYPoint((x - posX) / scale + anchorX * width, (y - posY) / scale + anchorY * height);
	}
}
