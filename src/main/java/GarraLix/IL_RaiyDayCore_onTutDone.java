/*
 * Listener called once per finished lesson, including one ended by setTutDone.
 */
package GarraLix;

// 教程结束
public interface IL_RaiyDayCore_onTutDone {
	void onTutDone();
}
