/*
 * Listener told which bomb went off and which tile carried it.
 */
package GarraLix;

// 道具被触发
public interface IL_RaiyDayCore_onProp {
	void onEaten(Prop prop, Item item);
}
