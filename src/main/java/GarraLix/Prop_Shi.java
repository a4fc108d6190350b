/*
 * Cross-bomb prop: when eaten, it plays the horizontal flash along the item's row and the vertical
 * flash along its column. It then returns the items of that row and that column together.
 */
package GarraLix;

import com.wiyun.engine.actions.FadeIn;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashSet;

import plib.PJavaToolCase.PPoint2D;
import plib.PWiyunToolCase.AnimePlayer;
import plib.PWiyunToolCase.Anime_Action;

/**
 * 十字炸弹
 *
 */
public class Prop_Shi extends Prop{

	@Override
	public HashSet<Item> onEat(Item item, GarraLix_2.EngineState_Clear engineState_Clear) {
		//横炸道具动画
		ChessBoard chessBoard = engineState_Clear.garraLix.chessBoard;
		Sprite sprit = Sprite.make(Texture2D.makePNG("rainy_day_core/skill_heng.png"));
		
		int y = (int) chessBoard.getItemCellLocation(item).y;
		// Row flash: column 1 serves only to get the row's pixel y, and x is fixed at 240.
		float py = chessBoard.cell2Pix(1, y).y;
		sprit.setPosition(240, py);
		sprit.setScale(15);
		sprit.runAction(Sequence.make(
				FadeIn.make(0.4f),
				new FiniteTimeAction[]{FadeOut.make(0.4f)}
				));
		engineState_Clear.garraLix.addAnimePlayer2(new AnimePlayer(
				new Anime_Action(sprit)));
		
		//竖炸道具动画
		sprit = Sprite.make(Texture2D.makePNG("rainy_day_core/skill_shu.png"));
		
		int x = (int) chessBoard.getItemCellLocation(item).x;
		// Column flash: row 1 serves only to get the column's pixel x, and y is fixed at 400.
		float px = chessBoard.cell2Pix(x, 1).x;
		sprit.setPosition(px, 400);
		sprit.setScale(15);
		sprit.runAction(Sequence.make(
				FadeIn.make(0.4f),
				new FiniteTimeAction[]{FadeOut.make(0.4f)}
				));
		engineState_Clear.garraLix.addAnimePlayer2(new AnimePlayer(
				new Anime_Action(sprit)));
		
		//返回所在行和所在列的物品
		HashSet<Item> ret = new HashSet<Item>();
		PPoint2D p = chessBoard.getItemCellLocation(item);
		ret.addAll(chessBoard.getHorizen((int) p.y));
		// The HashSet merges the two lists, so an entry found in both the row and the column is
		// kept once.
		ret.addAll(chessBoard.getVertical((int) p.x));
		return ret;
	}

}
