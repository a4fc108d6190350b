// Stand-in (stubs/) for the author's PEntityEngine.StateNode: a node run by a state machine. Each frame
// runs the current state, and each touch goes to it.
package PEntityEngine;

import android.view.MotionEvent;

public class StateNode extends PNode {
	public static class EngineState {
		public EngineState(StateNode node){
		}

		public void onEnter(){
		}

		public void onUpdate(){
		}

		public void onExit(){
		}

		public boolean onTouchBegin(MotionEvent event){
			return false;
		}

		public boolean onTouchMove(MotionEvent event){
			return false;
		}

		public boolean onTouchEnded(MotionEvent event){
			return false;
		}
	}

	public EngineState state;
	public float delta;		// the current frame's time in seconds

	// The new state is set before its onEnter, which may set another state.
	public void setState(EngineState s){
		if(state != null)
			state.onExit();
		state = s;
		s.onEnter();
	}

	public void onUpdate(float delta){
		this.delta = delta;
		onUpdate();
	}

	public void onUpdate(){
		state.onUpdate();
	}

	public boolean onTouchBegin(MotionEvent event){
		return state.onTouchBegin(event);
	}

	public boolean onTouchMove(MotionEvent event){
		return state.onTouchMove(event);
	}

	public boolean onTouchEnded(MotionEvent event){
		return state.onTouchEnded(event);
	}
}
