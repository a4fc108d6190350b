/*
 * Keeps a w-by-h grid of tiles plus h hidden rows above it, all in one w×2h array indexed column
 * first, with row 0 at the bottom. It converts between cells and pixel centres from the location
 * and cell size, so both must be set before any conversion. doBegin fills the visible rows. After
 * tiles are removed, updateCreateNowItem stacks new tiles in each column's hidden rows,
 * updateFallDown compacts every column downward, and setAllItemLocationSmoth makes every visible
 * tile glide to its cell centre.
 */
package GarraLix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import plib.PJavaToolCase.PPoint2D;

/**
 * 棋盘：w x h个格子，格子(x,y)为从左数第x列、从下数第y行
 * 棋盘上方还有h行用来放置新创建、等待下落的元素
 *
 */
public class ChessBoard {
	int w, h;
	float locationX, locationY, cellW, cellH;
	Item[][] cells;
	Random random = new Random();
	
	public ChessBoard(int w, int h){
		this.w = w;
		this.h = h;
		// Rows h to 2h-1 hold new tiles waiting to fall. getItemList, getHorizen, getVertical and
		// isAllItemStatic only look at rows below h.
		cells = new Item[w][h * 2];
	}
	
	public void setLocation(float x, float y){
		locationX = x;
		locationY = y;
	}
	
	public void setCellSize(float w, float h){
		cellW = w;
		cellH = h;
	}
	
	// 格子中心的像素位置
	public PPoint2D cell2Pix(int x, int y){
		// Example: with locationX 40 and cellW 60, column 2 gives 40 + 2.5 * 60 = 190.
		return new PPoint2D(locationX + (x + 0.5f) * cellW, locationY + (y + 0.5f) * cellH);
	}
	
	// 像素位置所在的格子，不在棋盘上时为null
	public PPoint2D pix2Cell(int px, int py){
		// Math.floor rather than a plain cast, so a pixel just left of or below the board gives -1
		// and is rejected; casting -0.5 would give 0.
		int x = (int) Math.floor((px - locationX) / cellW);
		int y = (int) Math.floor((py - locationY) / cellH);
		if(x < 0 || x >= w || y < 0 || y >= h){
			return null;
		}
		return new PPoint2D(x, y);
	}
	
	// 放置元素，还没有位置的元素出现在该格子中
	public void setItem(int x, int y, Item item){
		// An item that already has a pixel position keeps it and is not moved here; only a fresh
		// item appears directly on the cell.
		cells[x][y] = item;
		if(item.location == null){
			item.location = cell2Pix(x, y);
		}
	}
	
	public Item getItem(int x, int y){
		return cells[x][y];
	}
	
	public void removeItem(Item item){
		// getItemCellLocation searches all 2h rows, so waiting tiles are found too; an item that
		// is not on the board is ignored.
		PPoint2D p = getItemCellLocation(item);
		if(p != null){
			cells[(int) p.x][(int) p.y] = null;
		}
	}
	
	public PPoint2D getItemCellLocation(Item item){
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h * 2; y++){
				if(cells[x][y] == item){
					return new PPoint2D(x, y);
				}
			}
		}
		return null;
	}
	
	// 棋盘上的所有元素，按列、从下到上
	public ArrayList<Item> getItemList(){
		// When every visible cell is filled, the tile on cell (x, y) lands at index x*h + y;
		// eatWithBomb in the tests maps indices back to cells this way.
		ArrayList<Item> ret = new ArrayList<Item>();
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h; y++){
				if(cells[x][y] != null){
					ret.add(cells[x][y]);
				}
			}
		}
		return ret;
	}
	
	// 第row行的元素
	public ArrayList<Item> getHorizen(int row){
		ArrayList<Item> ret = new ArrayList<Item>();
		for(int x = 0; x < w; x++){
			if(cells[x][row] != null){
				ret.add(cells[x][row]);
			}
		}
		return ret;
	}
	
	// 第col列的元素
	public ArrayList<Item> getVertical(int col){
		ArrayList<Item> ret = new ArrayList<Item>();
		for(int y = 0; y < h; y++){
			if(cells[col][y] != null){
				ret.add(cells[col][y]);
			}
		}
		return ret;
	}
	
	public boolean isAllItemStatic(){
		for(Item item : getItemList()){
			if(item.isMoving){
				return false;
			}
		}
		return true;
	}
	
	// 打乱所有元素的位置，元素滑向新的格子
	public void randomMoveItem(){
		ArrayList<Item> list = getItemList();
		Collections.shuffle(list, random);
		// Tiles are written back only into cells that were occupied, so empty cells stay empty and
		// i never passes the list's size; each tile keeps its pixel position and then glides to
		// its new cell.
		int i = 0;
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h; y++){
				if(cells[x][y] != null){
					cells[x][y] = list.get(i++);
				}
			}
		}
		setAllItemLocationSmoth();
	}
	
	// 开始对局：用随机元素填满棋盘
	public void doBegin(){
		// A fresh array discards every earlier tile, including any still waiting in the hidden
		// rows.
		cells = new Item[w][h * 2];
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h; y++){
				setItem(x, y, new Item(random.nextInt(Item.KINDS)));
			}
		}
	}
	
	// 为每个空格子创建一个新元素，放在所在列的棋盘上方，返回新元素
	public ArrayList<Item> updateCreateNowItem(){
		ArrayList<Item> ret = new ArrayList<Item>();
		for(int x = 0; x < w; x++){
			// New tiles stack upward from row h in the order of the gaps: a column with three gaps
			// gets rows h, h+1 and h+2. A column has at most h gaps, so above never passes 2h-1.
			int above = h;
			for(int y = 0; y < h; y++){
				if(cells[x][y] == null){
					Item item = new Item(random.nextInt(Item.KINDS));
					item.location = cell2Pix(x, above);
					cells[x][above++] = item;
					ret.add(item);
				}
			}
		}
		return ret;
	}
	
	// 每列的元素向下落，填满空格子，上方的新元素占据顶部的格子
	public void updateFallDown(){
		for(int x = 0; x < w; x++){
			int to = 0;
			// The scan covers all 2h rows so the waiting tiles drop in right behind the surviving
			// ones. Because to never exceeds y, nothing is overwritten before it is read. Example:
			// column A, empty, B with N waiting at row h becomes A, B, N. Pixel positions are not
			// changed here.
			for(int y = 0; y < h * 2; y++){
				Item item = cells[x][y];
				if(item != null){
					cells[x][y] = null;
					cells[x][to++] = item;
				}
			}
		}
	}
	
	// 所有元素滑向所在格子的中心
	public void setAllItemLocationSmoth(){
		for(int x = 0; x < w; x++){
			for(int y = 0; y < h; y++){
				if(cells[x][y] != null){
					cells[x][y].moveTo(cell2Pix(x, y));
				}
			}
		}
	}
	
	// 布置教程棋盘，返回手指划过的格子（按拖动顺序）
	// 中间一行的三个同类元素，横、竖、十字炸弹教程的中间元素带有对应道具；
	// 冰冻、魔法、时间在这里没有对应的元素和道具，使用连线教程；自定义教程为普通棋盘，没有路径
	public ArrayList<PPoint2D> doTut(GarraLix_2.Tut t){
		doBegin();
		ArrayList<PPoint2D> path = new ArrayList<PPoint2D>();
		// The Self lesson keeps the random board and returns an empty path.
		if(t == GarraLix_2.Tut.Self){
			return path;
		}
		int kind = random.nextInt(Item.KINDS);
		// Three cells centred on column w/2 of row h/2; for w = h = 7 these are (2,3), (3,3) and
		// (4,3).
		for(int x = w / 2 - 1; x <= w / 2 + 1; x++){
			Item item = new Item(kind);
			// Clears any bomb the prop rule gave the new tile, so the bomb set below is the only
			// one on the path.
			item.prop = null;
			setItem(x, h / 2, item);
			path.add(new PPoint2D(x, h / 2));
		}
		Prop prop = null;
		if(t == GarraLix_2.Tut.Heng){
			prop = new Prop_Heng();
		}else if(t == GarraLix_2.Tut.Shu){
			prop = new Prop_Shu();
		}else if(t == GarraLix_2.Tut.Shi){
			prop = new Prop_Shi();
		}
		// The lesson kinds not tested above leave prop null, so the middle tile stays plain.
		getItem(w / 2, h / 2).prop = prop;
		return path;
	}
	
	// 教程火柴人的位置：棋盘上方偏左，火柴人从左边100像素处滑入、提示在其右上150像素处时都不出480x800的屏幕
	public PPoint2D getTutManLocation(){
		// Two cells in from the board's left edge and 84 pixels above its top row.
		return new PPoint2D(locationX + 2 * cellW, locationY + h * cellH + 84);
	}
}
