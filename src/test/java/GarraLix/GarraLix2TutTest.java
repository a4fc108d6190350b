/*
 * Robolectric tests of the lesson mode. They check that the link lesson is eaten along the hand's
 * path, that the cross-bomb lesson takes its row and column, that setTutDone ends a lesson, and
 * that the self lesson shows its text and pointer. path holds the three middle-row cells that
 * doTut lays out on the 7x7 board.
 */
package GarraLix;

import static GarraLix.RainyDayExample.drag;
import static GarraLix.RainyDayExample.settle;
import static GarraLix.RainyDayExample.tick;
import static org.junit.Assert.*;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plib.PJavaToolCase.PPoint2D;

@RunWith(RobolectricTestRunner.class)
public class GarraLix2TutTest {
	GarraLix_2 core = new GarraLix_2();
	ArrayList<Item> eaten = new ArrayList<Item>();
	int tutDone;
	PPoint2D[] path = {new PPoint2D(2, 3), new PPoint2D(3, 3), new PPoint2D(4, 3)};

	@Before
	public void listen(){
		// With no rule, only the lesson's own bomb can go off.
		core.setPropRule(null);
		core.addListner_ItemEaten(list -> eaten.addAll(list));
		core.addListner_onTutDone(() -> tutDone++);
	}

	List<Node> sprites(){
		// The lesson's sprites, which must leave the core's children once the lesson ends.
		return Arrays.asList(core.STATE_START_TUT.man, core.STATE_START_TUT.tip, core.STATE_START_TUT.hand);
	}

	@Test
	public void linkLessonIsEatenAlongTheHandPath(){
		core.startTut(GarraLix_2.Tut.Link);
		tick(core, 1);
		List<Node> sprites = sprites();
		assertTrue(core.getChildren().containsAll(sprites));
		PPoint2D start = core.chessBoard.cell2Pix(2, 3);
		// The hand starts exactly on the first path cell's centre.
		assertEquals(start.x, core.STATE_START_TUT.hand.getPositionX(), 0);
		assertEquals(start.y, core.STATE_START_TUT.hand.getPositionY(), 0);
		HashSet<Item> lesson = new HashSet<Item>();
		for(PPoint2D p : path)
			lesson.add(core.chessBoard.getItem((int) p.x, (int) p.y));
		drag(core, path);
		settle(core);
		assertEquals(lesson, new HashSet<Item>(eaten));
		assertEquals(1, tutDone);
		for(Node sprite : sprites)
			assertFalse(core.getChildren().contains(sprite));
	}

	@Test
	public void crossLessonEatsTheBombsRowAndColumn(){
		core.startTut(GarraLix_2.Tut.Shi);
		tick(core, 1);
		HashSet<Item> expected = new HashSet<Item>(core.chessBoard.getHorizen(3));
		expected.addAll(core.chessBoard.getVertical(3));
		drag(core, path);
		tick(core, 1);
		// Row 3 and column 3 through the bomb on (3,3): 7 + 7 - 1 = 13 tiles.
		assertEquals(13, expected.size());
		assertEquals(expected, new HashSet<Item>(eaten));
	}

	@Test
	public void setTutDoneEndsTheLesson(){
		core.startTut(GarraLix_2.Tut.Heng);
		tick(core, 1);
		List<Node> sprites = sprites();
		// Ends the lesson without a drag; it must still report one finish and remove the sprites.
		core.setTutDone();
		tick(core, 1);
		assertEquals(1, tutDone);
		for(Node sprite : sprites)
			assertFalse(core.getChildren().contains(sprite));
	}

	@Test
	public void selfLessonShowsTheTextAndPointsWithTipOrHand(){
		core.startSelfTut("tap here", new PPoint2D(100, 200), false);
		Label label = (Label) core.STATE_START_TUT.tip.getChildren().get(0);
		assertEquals("tap here", label.getText());
		// With false, the hand is parked off screen at x -10000 and only the tip points.
		assertEquals(-10000, core.STATE_START_TUT.hand.getPositionX(), 0);
		core.startSelfTut(core.getSelfTutText_AddTime(), new PPoint2D(100, 200), true);
		// With true, the hand sits on the given point.
		assertEquals(100, core.STATE_START_TUT.hand.getPositionX(), 0);
		assertEquals(200, core.STATE_START_TUT.hand.getPositionY(), 0);
	}
}
