/*
 * A drawable tile with a kind, an optional bomb and a pixel position, which moves itself toward a
 * destination at a fixed speed each frame. The player-control state offers it as the first tile
 * through onPlayerTrySelect and as a next link through onPlayerTryLinkTo, and the tile decides
 * whether to join. During clearing, onEat fires the carried bomb and returns the extra tiles it
 * takes. propRule is static, so one rule applies to every tile created after it is set.
 */
package GarraLix;

import PEntityEngine.Entity;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashSet;

import plib.PJavaToolCase.PPoint2D;

/**
 * 棋盘上的元素，同类且相邻的元素可以连成一串被消除，可携带道具
 *
 */
public class Item extends Entity {
	public static final int KINDS = 5;		// 元素种类数
	static final float SPEED = 600;			// 移动速度（像素/秒）
	static PropRule propRule;
	
	public int kind;
	public Prop prop;
	public PPoint2D location;				// 当前位置（像素）
	PPoint2D destination;					// 正在前往的位置
	public boolean isMoving, done;
	
	public Item(int kind){
		this.kind = kind;
		// With no rule set, new tiles carry no bomb.
		if(propRule != null){
			prop = propRule.getProp();
		}
		// The kind picks the image file, so kinds must lie in 0 to KINDS-1, each with its own PNG.
		addChild(Sprite.make(Texture2D.makePNG("rainy_day_core/item/" + kind + ".png")));
	}
	
	public static void setPropRule(PropRule rule){
		propRule = rule;
	}
	
	// 滑向指定位置
	void moveTo(PPoint2D p){
		destination = p;
		isMoving = true;
	}
	
	// 只有还没有选中元素时，才能作为起点被选中
	public void onPlayerTrySelect(GarraLix_2.EngineState_PlayerControl state){
		if(state.selected.isEmpty()){
			state.selectItem(this);
		}
	}
	
	// 同类且在周围8格之内的元素才能连上
	public void onPlayerTryLinkTo(GarraLix_2.EngineState_PlayerControl state, Item target){
		ChessBoard chessBoard = state.garraLix.chessBoard;
		PPoint2D a = chessBoard.getItemCellLocation(this);
		PPoint2D b = chessBoard.getItemCellLocation(target);
		// Diagonal cells count as neighbours: (1,1) reaches (2,2) but not (3,1).
		if(target.kind == kind && Math.abs(a.x - b.x) <= 1 && Math.abs(a.y - b.y) <= 1){
			state.selectItem(target);
		}
	}
	
	public void onSelected(GarraLix_2.EngineState_PlayerControl state){
		setScale(1.2f);
	}
	
	public void onReleasSelected(GarraLix_2.EngineState_PlayerControl state){
		setScale(1);
	}
	
	public boolean onTryEat(GarraLix_2.EngineState_Clear state){
		return true;
	}
	
	// 携带道具时发动道具，返回一同被消除的元素
	public HashSet<Item> onEat(GarraLix_2.EngineState_Clear state){
		if(prop == null){
			// null, not an empty set, means the tile takes no extra tiles with it.
			return null;
		}
		state.garraLix.publishEvent_Prop(prop, this);
		return prop.onEat(this, state);
	}
	
	@Override
	public void onUpdate(float delta){
		if(isMoving){
			float dx = destination.x - location.x, dy = destination.y - location.y;
			// step is the distance covered this frame; at 1/60 s it is 600 / 60 = 10 pixels.
			float distance = (float) Math.sqrt(dx * dx + dy * dy), step = SPEED * delta;
			// Snapping within one step avoids overshooting and ends the motion exactly on the
			// destination.
			if(distance <= step){
				location.x = destination.x;
				location.y = destination.y;
				isMoving = false;
			}else{
				location.x += dx / distance * step;
				location.y += dy / distance * step;
			}
		}
		// Runs even when the tile is still, so a location set directly shows at once; location
		// must already be set, which setItem and updateCreateNowItem do.
		setPosition(location.x, location.y);
	}
}
