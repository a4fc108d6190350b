/*
 * Plays one move on a real core. It sets a prop rule and printing listeners, starts a board, finds
 * a chain of two or three matching neighbours, drags across it and prints the board before and
 * after. Its static helpers are shared by the other tests: tick steps frames, settle waits for
 * control and rest, touch turns a cell into a screen-space MotionEvent, and drag delivers a whole
 * gesture.
 */
package GarraLix;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plib.PJavaToolCase.PPoint2D;

/**
 * The start: a game's part for the board core. It ticks frames of 1/60 s and delivers touches as
 * MotionEvents, under Robolectric, which hosts the Android classes. Run by the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class RainyDayExample {
	static final float FRAME = 1 / 60f;

	@Test
	public void play(){
		GarraLix_2 core = new GarraLix_2();
		Random random = new Random();
		// About one new tile in ten carries a random bomb.
		core.setPropRule(() -> {
			// A new array on every call, so each bomb tile gets its own Prop object.
			Prop[] bombs = {new Prop_Heng(), new Prop_Shu(), new Prop_Shi()};
			// nextInt(10) == 0 hits one time in ten; each of the three bombs is then equally
			// likely.
			return random.nextInt(10) == 0 ? bombs[random.nextInt(3)] : null;
		});
		core.addListner_ItemEaten(list -> System.out.println("onEat: " + list.size() + " tiles eaten"));
		core.addListner_onNewItemFallDone(() -> System.out.println("onNewItemFallDone"));
		core.addListner_Prop((prop, item) -> System.out.println("onProp: " + prop.getClass().getSimpleName()));
		core.addListner_onTutDone(() -> System.out.println("onTutDone"));
		core.start();
		tick(core, 1);
		printBoard(core, "before");
		ArrayList<PPoint2D> chain = findChain(core.chessBoard);
		StringBuilder path = new StringBuilder();
		for(PPoint2D p : chain)
			path.append(" (").append((int) p.x).append(',').append((int) p.y).append(')');
		System.out.println("drag across" + path);
		drag(core, chain.toArray(new PPoint2D[0]));
		settle(core);
		printBoard(core, "after");
	}

	// Two or three tiles of one kind, each a neighbour of the one before; three where the board has them.
	static ArrayList<PPoint2D> findChain(ChessBoard board){
		ArrayList<PPoint2D> best = new ArrayList<PPoint2D>();
		// Cells run as x = i % 7, y = i / 7, so row 0 is scanned first. The loop stops at the
		// first three-tile chain, and a later pair never replaces an earlier pair, because
		// best.size() < 2 fails once best holds two.
		for(int i = 0; i < 49 && best.size() < 3; i++){
			// c is sought from b with a excluded, so the chain cannot step straight back onto its
			// first tile.
			PPoint2D a = new PPoint2D(i % 7, i / 7), b = neighbour(board, a, a), c = b == null ? null : neighbour(board, b, a);
			if(b != null && best.size() < (c == null ? 2 : 3)){
				best.clear();
				best.add(a);
				best.add(b);
				if(c != null)
					best.add(c);
			}
		}
		return best;
	}

	// A neighbour of p of p's kind, other than not.
	static PPoint2D neighbour(ChessBoard board, PPoint2D p, PPoint2D not){
		int kind = board.getItem((int) p.x, (int) p.y).kind;
		for(int i = 0; i < 9; i++){
			// i from 0 to 8 walks the 3x3 block row by row: i % 3 - 1 and i / 3 - 1 give offsets
			// of -1 to 1, and i = 4 is p itself.
			int x = (int) p.x + i % 3 - 1, y = (int) p.y + i / 3 - 1;
			// The bounds are fixed at 7, the board size the tests check.
			if(i != 4 && x >= 0 && x < 7 && y >= 0 && y < 7 && !(x == not.x && y == not.y) && board.getItem(x, y).kind == kind)
				return new PPoint2D(x, y);
		}
		return null;
	}

	static void tick(GarraLix_2 core, int frames){
		for(int i = 0; i < frames; i++)
			core.onUpdate(FRAME);
	}

	// Ticks until control is back and every tile rests on its cell.
	static void settle(GarraLix_2 core){
		// Stops after at most 600 frames, ten seconds at 60 per second, whether or not the core is
		// idle.
		for(int i = 0; i < 600; i++){
			tick(core, 1);
			// canReset serves as the idle test: control is back and every tile is still.
			if(core.canReset())
				return;
		}
	}

	static MotionEvent touch(GarraLix_2 core, int action, PPoint2D cell){
		PPoint2D p = core.chessBoard.cell2Pix((int) cell.x, (int) cell.y);
		// Board y points up but touch y points down from the top of an 800-pixel screen, so y is
		// flipped: if a cell centre lies at y 30, the touch is at 800 - 30 = 770.
		return MotionEvent.obtain(0, 0, action, p.x, 800 - p.y, 0);
	}

	// Touches the first cell, moves over the others and lets go on the last.
	static void drag(GarraLix_2 core, PPoint2D... cells){
		core.onTouchBegin(touch(core, MotionEvent.ACTION_DOWN, cells[0]));
		// The moves start with the first cell, so the start tile also gets a move event.
		for(PPoint2D cell : cells)
			core.onTouchMove(touch(core, MotionEvent.ACTION_MOVE, cell));
		core.onTouchEnded(touch(core, MotionEvent.ACTION_UP, cells[cells.length - 1]));
	}

	// Kinds by row, top row first; a bomb is marked - (row), | (column) or + (both).
	static void printBoard(GarraLix_2 core, String title){
		System.out.println("board " + title + ":");
		// Counts y down from 6 so the top row prints first, as on screen.
		for(int y = 6; y >= 0; y--){
			StringBuilder row = new StringBuilder();
			for(int x = 0; x < 7; x++){
				Item item = core.chessBoard.getItem(x, y);
				// Two characters per cell: the kind digit, then a bomb mark or a space.
				row.append(item.kind).append(item.prop instanceof Prop_Heng ? '-' : item.prop instanceof Prop_Shu ? '|' : item.prop instanceof Prop_Shi ? '+' : ' ');
			}
			System.out.println(row);
		}
	}
}
