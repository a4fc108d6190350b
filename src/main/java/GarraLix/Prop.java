package GarraLix;

import java.util.HashSet;

/**
 * 道具（炸弹），由携带它的元素被消除时触发
 *
 */
public abstract class Prop {
	// 返回一同被消除的元素
	public abstract HashSet<Item> onEat(Item item, GarraLix_2.EngineState_Clear engineState_Clear);
}
