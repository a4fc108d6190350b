/*
 * JUnit tests of the 7x7 board core run under Robolectric. They cover starting and stopping,
 * eating a dragged chain and refilling, each bomb's reach, chained bombs, shuffling, which nodes
 * stay as children, AsnyWork's callback counting and rejected drags. Each test gets a fresh core
 * with no prop rule, plus listeners that record eaten tiles, fired props and refill calls.
 * Gestures go through RainyDayExample.drag, and settle ticks until control returns and the tiles
 * rest.
 */
package GarraLix;

import static GarraLix.RainyDayExample.drag;
import static GarraLix.RainyDayExample.settle;
import static GarraLix.RainyDayExample.tick;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plib.PJavaToolCase.PPoint2D;

@RunWith(RobolectricTestRunner.class)
public class GarraLix2Test {
	GarraLix_2 core = new GarraLix_2();
	ArrayList<Item> eaten = new ArrayList<Item>();
	ArrayList<Prop> props = new ArrayList<Prop>();
	int fallDone;

	@Before
	public void start(){
		// With no rule, refilled tiles never carry bombs, so no bomb appears by chance and changes
		// the counts.
		core.setPropRule(null);
		core.addListner_ItemEaten(list -> eaten.addAll(list));
		core.addListner_Prop((prop, item) -> props.add(prop));
		core.addListner_onNewItemFallDone(() -> fallDone++);
		core.start();
		// One frame lets the start state run before any test touches the board.
		tick(core, 1);
	}

	// Puts a new tile of the kind, carrying the bomb, on the cell.
	Item put(int x, int y, int kind, Prop prop){
		// Removes the old tile through the core, not only the board, so the core's item list and
		// children stay in step with the cells.
		core.removeItem(core.chessBoard.getItem(x, y));
		Item item = new Item(kind);
		// Set after construction so it replaces whatever bomb the prop rule gave.
		item.prop = prop;
		core.addItem(x, y, item);
		return item;
	}

	static PPoint2D cell(int x, int y){
		return new PPoint2D(x, y);
	}

	// Every one of the 49 cells holds a tile, each tile is on one cell and all are drawn.
	void assertFullBoard(){
		HashSet<Item> onBoard = new HashSet<Item>();
		for(int x = 0; x < 7; x++)
			for(int y = 0; y < 7; y++)
				onBoard.add(core.chessBoard.getItem(x, y));
		// Empty cells add null, which is dropped so the size counts only tiles.
		onBoard.remove(null);
		assertEquals(49, onBoard.size());
		// The tracked items must match the board's tiles, and the size check below rules out
		// duplicates in the list.
		assertEquals(onBoard, new HashSet<Item>(core.items));
		assertEquals(49, core.items.size());
	}

	@Test
	public void startFillsTheBoardAndStopIgnoresTouches(){
		assertFullBoard();
		assertSame(core.STATE_PLAYER_CONTROL, core.state);
		assertTrue(core.getChildren().containsAll(core.items));
		core.stop();
		assertFalse(core.onTouchBegin(RainyDayExample.touch(core, MotionEvent.ACTION_DOWN, cell(3, 3))));
	}

	@Test
	public void dragOfThreeIsEatenAndTheBoardRefills(){
		// (0,0) to (1,1) is a diagonal link and (1,1) to (2,1) a horizontal one, all of kind 1.
		Item a = put(0, 0, 1, null), b = put(1, 1, 1, null), c = put(2, 1, 1, null);
		drag(core, cell(0, 0), cell(1, 1), cell(2, 1));
		settle(core);
		assertEquals(new HashSet<Item>(Arrays.asList(a, b, c)), new HashSet<Item>(eaten));
		// Exactly one refill for one eaten chain.
		assertEquals(1, fallDone);
		assertFullBoard();
		assertFalse(core.items.contains(a));
		assertSame(core.STATE_PLAYER_CONTROL, core.state);
		// After settle, every tile, the new ones included, must rest within 0.01 pixel of its cell
		// centre.
		for(int x = 0; x < 7; x++)
			for(int y = 0; y < 7; y++){
				PPoint2D p = core.chessBoard.cell2Pix(x, y), at = core.chessBoard.getItem(x, y).location;
				assertEquals(p.x, at.x, 0.01f);
				assertEquals(p.y, at.y, 0.01f);
			}
	}

	// Drags a two-tile chain from the bomb tile on (3,3) up to (3,4); tells which cells were eaten.
	HashSet<String> eatWithBomb(Prop bomb, Prop caught){
		// Puts the bomb on (3,3), a tile of the same kind above it to finish the chain, and on
		// (0,3), in row 3 but of kind 0 and so not part of the chain, the caught bomb.
		put(3, 3, 2, bomb);
		put(3, 4, 2, null);
		put(0, 3, 0, caught);
		// On a full 7x7 board, index i is cell (i/7, i%7), so each eaten tile maps back to the
		// cell it held before the board refills.
		ArrayList<Item> before = core.chessBoard.getItemList();
		drag(core, cell(3, 3), cell(3, 4));
		// The checks below rely on the eat listener having fired within one frame of the release.
		tick(core, 1);
		HashSet<String> cells = new HashSet<String>();
		for(Item item : eaten){
			int i = before.indexOf(item);
			cells.add(i / 7 + "," + i % 7);
		}
		return cells;
	}

	/**
	 * Returns the cells of row 3 as "x,3", plus the cells of the given column when it is 0 or
	 * more; -1 means row 3 alone. row3AndColumn(3) has 13 cells, because (3,3) is shared.
	 */
	static HashSet<String> row3AndColumn(int column){
		HashSet<String> cells = new HashSet<String>();
		for(int i = 0; i < 7; i++){
			cells.add(i + ",3");
			if(column >= 0)
				cells.add(column + "," + i);
		}
		return cells;
	}

	@Test
	public void horizontalBombEatsItsRowWithItsAnimation(){
		Prop bomb = new Prop_Heng();
		HashSet<String> expected = row3AndColumn(-1);
		// The row blast covers row 3; (3,4) is eaten as the chain's second tile.
		expected.add("3,4");
		assertEquals(expected, eatWithBomb(bomb, null));
		assertEquals(Arrays.asList(bomb), props);
		// The blast plays one animation, which is gone after 60 frames, one second.
		assertEquals(1, core.animePlayers2.size());
		tick(core, 60);
		assertEquals(0, core.animePlayers2.size());
	}

	@Test
	public void verticalBombEatsItsColumn(){
		Prop bomb = new Prop_Shu();
		HashSet<String> expected = new HashSet<String>();
		for(int i = 0; i < 7; i++)
			expected.add("3," + i);
		// Column 3 already contains (3,4), so nothing is added for the chain.
		assertEquals(expected, eatWithBomb(bomb, null));
		assertEquals(Arrays.asList(bomb), props);
	}

	@Test
	public void crossBombEatsRowAndColumn(){
		assertEquals(row3AndColumn(3), eatWithBomb(new Prop_Shi(), null));
	}

	@Test
	public void bombCaughtByAnotherGoesOff(){
		// The row blast reaches (0,3), whose vertical bomb then takes column 0; both bombs are
		// reported.
		HashSet<String> expected = row3AndColumn(0);
		expected.add("3,4");
		assertEquals(expected, eatWithBomb(new Prop_Heng(), new Prop_Shu()));
		assertEquals(2, props.size());
	}

	@Test
	public void shuffleKeepsTheTilesAndWaitsForThemToRest(){
		HashSet<Item> before = new HashSet<Item>(core.items);
		// canReset holds only while control is idle and the tiles rest, so it turns false once the
		// shuffled tiles start gliding.
		assertTrue(core.canReset());
		assertTrue(core.resetItem());
		tick(core, 1);
		assertFalse(core.canReset());
		settle(core);
		// Shuffling moves tiles but never adds or removes one.
		assertEquals(before, new HashSet<Item>(core.items));
		assertFullBoard();
		core.stop();
		assertFalse(core.canReset());
		assertFalse(core.resetItem());
	}

	@Test
	public void onlyTrackedNodesAreShown(){
		Node node = new Node(), stray = new Node();
		// addNode registers a node to show. A node added straight through addChild is gone after
		// the next frame, and the background shows only while setShowBg is true.
		core.addNode(node);
		core.addChild(stray);
		core.setShowBg(false);
		tick(core, 1);
		assertTrue(core.getChildren().contains(node));
		assertFalse(core.getChildren().contains(stray));
		assertFalse(core.getChildren().contains(core.getBg()));
		core.removeNode(node);
		core.setShowBg(true);
		tick(core, 1);
		assertFalse(core.getChildren().contains(node));
		assertTrue(core.getChildren().contains(core.getBg()));
	}

	@Test
	public void asnyWorkCallsBackOnceAfterTheLastWork(){
		int[] calls = {0};
		Work early = new Work(), late = new Work();
		// early finishes before its group exists, so the constructor must count it; the callback
		// then waits only for late.
		early.done(false);
		AsnyWork works = new AsnyWork(new Work[]{early, late}, () -> calls[0]++);
		assertEquals(0, calls[0]);
		late.done(true);
		assertEquals(1, calls[0]);
		assertFalse(works.isDisabled());
		// A repeated done on a work already counted does not call back again, but with isDestroy
		// true it leaves the group disabled.
		early.done(true);
		assertEquals(1, calls[0]);
		assertTrue(works.isDisabled());
		Work gone = new Work();
		gone.done(true);
		// A work finished with isDestroy before its group is built is not kept as the group's
		// child.
		assertFalse(new AsnyWork(gone, () -> {}).getChildren().contains(gone));
	}

	@Test
	public void oneTileReleaseEatsNothing(){
		// A single tile is not a chain, so the release eats nothing and control returns.
		drag(core, cell(2, 2));
		settle(core);
		assertTrue(eaten.isEmpty());
		assertSame(core.STATE_PLAYER_CONTROL, core.state);
	}

	@Test
	public void otherKindOrOutOfReachDoesNotJoin(){
		put(0, 0, 1, null);
		put(1, 0, 2, null);
		put(2, 0, 1, null);
		// (1,0) is another kind and (2,0) is two columns away, so neither drag links anything to
		// the first tile.
		drag(core, cell(0, 0), cell(1, 0));
		drag(core, cell(0, 0), cell(2, 0));
		settle(core);
		assertTrue(eaten.isEmpty());
	}

	@Test
	public void draggingBackCutsTheChain(){
		Item a = put(0, 0, 3, null), b = put(1, 0, 3, null), c = put(2, 0, 3, null);
		// Moving back onto (1,0) cuts c off the chain and returns its scale from 1.2 to 1.
		drag(core, cell(0, 0), cell(1, 0), cell(2, 0), cell(1, 0));
		assertEquals(1, c.getScale(), 0);
		settle(core);
		assertEquals(new HashSet<Item>(Arrays.asList(a, b)), new HashSet<Item>(eaten));
	}
}
