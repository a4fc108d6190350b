// Stand-in (stubs/) for the author's plib.PJavaToolCase: the plain Java helpers that the code uses.
package plib;

public class PJavaToolCase {
	public interface ICallBack {
		void excute();
	}

	public static class PPoint2D {
		public float x, y;

		public PPoint2D(float x, float y){
			this.x = x;
			this.y = y;
		}
	}
}
