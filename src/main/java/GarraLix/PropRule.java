package GarraLix;

/**
 * 道具规则，由游戏传入，决定新元素携带的道具
 *
 */
public interface PropRule {
	// 返回新元素携带的道具，null为不携带
	Prop getProp();
}
