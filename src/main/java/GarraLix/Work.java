/*
 * done may be called again after the first time; every call is forwarded to the group, and the
 * tests show the group still calls back only once.
 */
package GarraLix;

import PEntityEngine.PNode;

/**
 * 工作单元，完成时调用done，由持有它的AsnyWork汇总
 *
 */
public class Work extends PNode {
	AsnyWork asWork;
	boolean isDone;
	// 在AsnyWork持有之前就已完成，由AsnyWork的构造函数补发
	boolean DoneAtBuilding, DoneAtBuilding_isDestroy;

	public void done(boolean isDestroy){
		isDone = true;
		if(asWork != null){
			asWork.done(this, isDestroy);
		}else{
			DoneAtBuilding = true;
			DoneAtBuilding_isDestroy = isDestroy;
		}
	}
}
