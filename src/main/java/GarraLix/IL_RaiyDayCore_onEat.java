/*
 * Listener that receives the tiles removed in one clearing step.
 */
package GarraLix;

import java.util.ArrayList;

// 元素被消除
public interface IL_RaiyDayCore_onEat {
	void onEat(ArrayList<Item> list);
}
