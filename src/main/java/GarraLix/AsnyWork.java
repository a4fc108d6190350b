/*
 * Groups several Work units under one node and runs the callback once, when every listed Work
 * reports done. Works that finish with destroy are detached and dropped, and after the last one is
 * gone isDisabled returns true.
 */
package GarraLix;

import PEntityEngine.PNode;

import java.util.ArrayList;

import plib.PJavaToolCase.ICallBack;
import plib.PWiyunToolCase.IDisable;

/**
 * Work工作集合，所有Work都完成后执行回调
 * 
 */
public class AsnyWork extends PNode implements IDisable{
	boolean isComplete, isDestroy;		//isComplete是否已全部完成,isDestroy是否已被销毁
	ArrayList<Work> works = new ArrayList<Work>();
	ICallBack callBack;					//全部Work完成后调用
	
	public AsnyWork(Work work, ICallBack callBack){
		this(new Work[]{work}, callBack);
	}
	public AsnyWork(Work[] works, ICallBack callBack){
		//复制一份工作列表
		for(Work work : works)
			this.works.add(work);
		//记录回调
		this.callBack = callBack;
		//告诉一堆工作单元，我~~~~还~~~在~~~
		for(Work work : works){
			work.asWork = this;
			super.addChild(work);	//挂载结点
			// A Work already finished at build time reports at once. The works list was filled
			// before this loop, so the all-done check sees every Work and not only those mounted
			// so far.
			if(work.DoneAtBuilding)
				work.done(work.DoneAtBuilding_isDestroy);
		}
	}
	
	//某个Work完成时调用
	public void done(Work work, boolean isDestroy){
		// The callback fires at most once. With an empty Work array, done is never reached, so it
		// never fires.
		if(!isComplete){
			boolean allDone = true;
			for(Work w : works){
				if(!w.isDone){
					allDone = false;
					break;
				}
			}
			if(allDone){
				callBack.excute();
				isComplete = true;
			}
		}
		
		// For example, two Works both finish with destroy: the first call leaves one Work in the
		// list, and the second leaves none.
		if(isDestroy){
			super.removeChild(work, true);	//移除结点
			works.remove(work);				//移出工作列表
			if(works.size() == 0)
				this.isDestroy = true;
		}
	}
	
	/**实现IDisable**/
	public boolean isDisabled(){
		return isDestroy;
	}
	
	@Override
	public void onUpdate(float delta){
		//复制一份，防止更新期间列表被修改
		ArrayList<Work> copy = (ArrayList<Work>)this.works.clone();
		for(Work work : copy){
			work.onUpdate(delta);
		}
	}
}
