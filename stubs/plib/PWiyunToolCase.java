// Stand-in (stubs/) for the author's plib.PWiyunToolCase: an AnimePlayer shows its anime, advances it
// each frame and is disabled once it has ended.
package plib;

import PEntityEngine.PNode;

import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.nodes.Node;

public class PWiyunToolCase {
	public interface IDisable {
		boolean isDisabled();
	}

	public static abstract class Anime {
		Node node;

		// Advances the anime by delta seconds; tells whether it has ended.
		abstract boolean advance(float delta);
	}

	// Ends when its node's actions have run their full duration.
	public static class Anime_Action extends Anime {
		public Anime_Action(Node node){
			this.node = node;
		}

		boolean advance(float delta){
			return !node.updateActions(delta);
		}
	}

	// Ends when the sprite's animation has ended.
	public static class Anime_MWSprit extends Anime {
		public Anime_MWSprit(MWSprite sprite){
			node = sprite;
		}

		boolean advance(float delta){
			return ((MWSprite) node).tick(delta);
		}
	}

	public static class AnimePlayer extends PNode implements IDisable {
		Anime anime;
		boolean ended;

		public AnimePlayer(Anime anime){
			this.anime = anime;
			addChild(anime.node);
		}

		public void onUpdate(float delta){
			if(!ended)
				ended = anime.advance(delta);
		}

		public boolean isDisabled(){
			return ended;
		}
	}
}
