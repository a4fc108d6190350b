/*
 * Argument-less listener; the tests count one call for each cleared chain.
 */
package GarraLix;

// 新元素已创建并开始下落
public interface IL_RaiyDayCore_onNewItemFallDone {
	void onNewItemFallDone();
}
