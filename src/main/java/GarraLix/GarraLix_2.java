/*
 * Runs a 7x7 chain-and-clear board game as a node driven by reusable state objects: start (or
 * tutorial start) fills the board and hands over to player control, a drag of two or more items
 * moves to the clear state, and the clear state returns to player control once new items have
 * fallen. Each frame onUpdate rebuilds the child list from the item, node, animation and
 * async-work lists, ticks them, then drops destroyed or disabled entries. Clearing expands the
 * dragged chain through each item's own eat rules, removes the eaten items, and publishes the
 * eaten event. It then plays burst animations inside an async work whose callback refills the
 * board and publishes the fall-done event. Outside code reacts through four listener lists, one
 * per event.
 */
package GarraLix;

import PEntityEngine.Entity;
import PEntityEngine.PDebug;
import PEntityEngine.StateNode;

import android.view.MotionEvent;

import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.HashSet;

import plib.PJavaToolCase.ICallBack;
import plib.PJavaToolCase.PPoint2D;
import plib.PWiyunToolCase.AnimePlayer;
import plib.PWiyunToolCase.Anime_MWSprit;

public class GarraLix_2 extends StateNode {
	
	/**
	 * Must stay in step with the board grid: addItem and removeItem change both, and the start
	 * states re-copy the board's item list; destroyed entries are pruned each frame by
	 * Entity.removeDistroid.
	 */
	ArrayList<Item> items = new ArrayList<Item>();
	ArrayList<Node> nodes = new ArrayList<Node>();
	ArrayList<AnimePlayer> animePlayers = new ArrayList<AnimePlayer>();
	ArrayList<AnimePlayer> animePlayers2 = new ArrayList<AnimePlayer>();	// 渲染动画
	/**
	 * Ticked each frame and dropped once disabled; the clear state uses one to wait for its burst
	 * animation before refilling the board.
	 */
	ArrayList<AsnyWork> asynWorks = new ArrayList<AsnyWork>();
	
	/**
	 * Each state is created once per engine and reused, so every onEnter resets that state's
	 * per-visit fields.
	 */
	public EngineState_NotActivated STATE_NOT_ACTIVITY = new EngineState_NotActivated();
	public EngineState_Start STATE_START = new EngineState_Start();							// 开始
	public EngineState_StartTut STATE_START_TUT = new EngineState_StartTut();				// 开始（有教程）
	public EngineState_PlayerControl STATE_PLAYER_CONTROL = new EngineState_PlayerControl();		// 等待用户操作
	public EngineState_Clear STATE_CLEAR = new EngineState_Clear();
	ChessBoard chessBoard;
	Sprite sprit_ChessBoard;
	/**
	 * Read each frame by onUpdate to decide whether the background sprite is re-added as the first
	 * child.
	 */
	boolean showBg = true;
	ArrayList<IL_RaiyDayCore_onEat> l_itemEaten = new ArrayList<IL_RaiyDayCore_onEat>();
	ArrayList<IL_RaiyDayCore_onNewItemFallDone> l_onNewItemFallDone = new ArrayList<IL_RaiyDayCore_onNewItemFallDone>();
	ArrayList<IL_RaiyDayCore_onProp> l_onProp = new ArrayList<IL_RaiyDayCore_onProp>();
	ArrayList<IL_RaiyDayCore_onTutDone> l_onTutDone = new ArrayList<IL_RaiyDayCore_onTutDone>();
	
	/**
	 * Board of 7x7 cells, each 68x68 pixels, placed at (4,0); the background sprite's anchor (0,0)
	 * sits at the node origin.
	 */
	public GarraLix_2(){
		super();
		state = STATE_NOT_ACTIVITY;
		chessBoard = new ChessBoard(7,7);
		chessBoard.setLocation(4, 0);
		chessBoard.setCellSize(68, 68);
		sprit_ChessBoard = Sprite.make(Texture2D.makePNG("rainy_day_core/chess_board.png"));
		sprit_ChessBoard.setAnchor(0.0f, 0.0f);
		sprit_ChessBoard.setPosition(0, 0);
	}
	
	public Sprite getBg(){
		return sprit_ChessBoard;
	}
	
	public void setShowBg(boolean b){
		showBg = b;
	}
	
	// 引擎开关
	public void start(){
		setState(STATE_START);
	}
	
	public void stop(){
		setState(STATE_NOT_ACTIVITY);
	}
	
	// 启动教程
	public void startTut(Tut t){
		
		// The type must be stored before setState, because the tutorial state's onEnter reads it.
		STATE_START_TUT.var_TutType = t;
		setState(STATE_START_TUT);
	}
	
	// 手动结束教程，并发布onTutDone事件
	public void setTutDone(){
		// Calling this with no tutorial running still publishes onTutDone, since done()
		// null-checks each sprite before removing it.
		STATE_START_TUT.done();
	}
	
	// 启动自定义(Self)教程
	public void startSelfTut(String txt, PPoint2D point, boolean useHandToPoint){
		
		// For a Self tutorial the text replaces the default tip text, and the point is where
		// either the tip or the hand is aimed, depending on useHandToPoint.
		STATE_START_TUT.var_TutType = Tut.Self;
		STATE_START_TUT.var_selfHandPoint = point;
		STATE_START_TUT.var_selfText = txt;
		STATE_START_TUT.var_useHandToPoint = useHandToPoint;
		setState(STATE_START_TUT);
	}

	public String getSelfTutText_ResetItem() {
		return "按下这个按钮发\n动【重置】技能!";
	}
	
	public String getSelfTutText_AddTime() {
		return "按下这个按钮发\n动【加时】技能!";
	}
	
	//添加元素
	public void addItem(int x,int y, Item newNode){	
		// Registering in both the list and the board keeps the per-frame draw list and the grid
		// consistent; removeItem undoes both.
		items.add(newNode);
		chessBoard.setItem(x, y, newNode);
	}
	
	//删除元素
	public void removeItem(Item n){		
		items.remove(n);
		chessBoard.removeItem(n);
	}
	
	// 添加节点
	public void addNode(Node newNode){
		nodes.add(newNode);
	}
	// 删除节点
	public void removeNode(Node n){
		nodes.remove(n);
	}
	
	// 添加动画
	public void addAnimePlayer(AnimePlayer p){	
		animePlayers.add(p);
	}
	public void addAnimePlayer2(AnimePlayer p){	
		animePlayers2.add(p);
	}
	public void addAsynWork(AsnyWork p){
		asynWorks.add(p);
	}
	
	// 设置道具规则，用于产生道具
	public void setPropRule(PropRule rule){
		Item.setPropRule(rule);
	}

	@Override
	public void addChild(Node child){
		// Ignored because onUpdate clears and rebuilds all children every frame; callers add
		// display objects through addNode or the animation lists instead.
		PDebug.out("【无效的方法调用】RainyDayCore自行处理了子节点管理，addChild()方法的调用无效！");
	}
	
	public boolean canReset(){
		// True only during player control while the board reports every item static.
		return state == STATE_PLAYER_CONTROL && chessBoard.isAllItemStatic() == true;
	}
	
	/**
	 * Returns false outside player control; otherwise it shuffles the items through randomMoveItem
	 * and returns true.
	 */
	public boolean resetItem(){	
		if(state != STATE_PLAYER_CONTROL){
			return false;}
		
		chessBoard.randomMoveItem();
		return true;
	}	
	
	public void addListner_ItemEaten(IL_RaiyDayCore_onEat listner){
		l_itemEaten.add(listner);
	}
	
	public void removeListener_ItemEaten(IL_RaiyDayCore_onEat listener){
		l_itemEaten.remove(listener);
	}
	
	public void removeAllListener_ItemEaten(){
		l_itemEaten.clear();
	}
	
	public void publishEvent_ItemEaten(ArrayList<Item> list_itemEaten){
		@SuppressWarnings("unchecked")
		ArrayList<IL_RaiyDayCore_onEat> array = (ArrayList<IL_RaiyDayCore_onEat>) l_itemEaten.clone();
		for(IL_RaiyDayCore_onEat listener : array){
			listener.onEat(list_itemEaten);
		}
	}

	public void addListner_onNewItemFallDone(IL_RaiyDayCore_onNewItemFallDone listner){
		l_onNewItemFallDone.add(listner);
	}
	
	public void removeListener_onNewItemFallDone(IL_RaiyDayCore_onNewItemFallDone listener){
		l_onNewItemFallDone.remove(listener);
	}
	
	public void removeAllListener_onNewItemFallDone(){
		l_onNewItemFallDone.clear();
	}

	public void publishEvent_onNewItemFallDone(){
		// This loop and the other two publish methods walk the live list, so their listeners must
		// not add or remove listeners while being called.
		for(IL_RaiyDayCore_onNewItemFallDone listener : l_onNewItemFallDone){
			listener.onNewItemFallDone();
		}
	}
	
	public void addListner_Prop(IL_RaiyDayCore_onProp listner){
		l_onProp.add(listner);
	}
	
	public void removeListener_Prop(IL_RaiyDayCore_onProp listener){
		l_onProp.remove(listener);
	}
	
	public void removeAllListener_Prop(){
		l_onProp.clear();
	}

	public void publishEvent_Prop(Prop prop, Item item){
		for(IL_RaiyDayCore_onProp listener : l_onProp){
			listener.onEaten(prop, item);
		}
	}
	
	public void addListner_onTutDone(IL_RaiyDayCore_onTutDone listner){
		l_onTutDone.add(listner);
	}
	
	public void removeListener_onTutDone(IL_RaiyDayCore_onTutDone listener){
		l_onTutDone.remove(listener);
	}
	
	public void removeAllListener_onTutDone(){
		l_onTutDone.clear();
	}

	public void publishEvent_onTutDone(){
		for(IL_RaiyDayCore_onTutDone listener : l_onTutDone){
			listener.onTutDone();
		}
	}
	
	@Override
	public void onUpdate(){
		// Children are rebuilt every frame, giving this child order: background, items, nodes,
		// animePlayers, animePlayers2, asynWorks.
		super.removeAllChildren(false);
		if(showBg){
			super.addChild(sprit_ChessBoard);}
		
		for(Item i : items){
			super.addChild(i);
			i.onUpdate(delta);
		}
		
		for(Node n : nodes){
			super.addChild(n);
		}

		for(AnimePlayer p : animePlayers){
			super.addChild(p);
			p.onUpdate(delta);
		}
		
		for(AnimePlayer p : animePlayers2){
			super.addChild(p);
			p.onUpdate(delta);
		}
		
		for(AsnyWork p : asynWorks){
			super.addChild(p);
			p.onUpdate(delta);
		}
		
		super.onUpdate();
		
		Entity.removeDistroid(items);
		// The lists are walked backwards so that removing by index does not skip the element after
		// a removed one.
		for(int i = animePlayers.size() -1 ; i >=0 ;i --){
			if(animePlayers.get(i).isDisabled() == true){
				animePlayers.remove(i);
			}
		}
		for(int i = animePlayers2.size() -1 ; i >=0 ;i --){
			if(animePlayers2.get(i).isDisabled() == true){
				animePlayers2.remove(i);
			}
		}
		for(int i = asynWorks.size() -1 ; i >=0 ;i --){
			if(asynWorks.get(i).isDisabled() == true){
				asynWorks.remove(i);
			}
		}
	}
	

	/// 等待用户操作
	class EngineState_PlayerControl extends EngineState{
		
		/**
		 * The current drag chain in selection order; pickedItem is its last item, from which the
		 * next link is attempted.
		 */
		public ArrayList<Item> selected = new ArrayList<Item>();
		public GarraLix_2 garraLix;
		public Item pickedItem;
		public boolean playerDrag;
		EngineState_PlayerControl(){
			super(GarraLix_2.this);
			garraLix = GarraLix_2.this;
		}
		
		boolean ended;
		public void onEnter(){
			selected.clear();
			pickedItem = null;
			ended = false;
			playerDrag = false;
		}
		
		public void onUpdate() {

			// ended is set by onTouchEnded, so the switch to clearing happens on the next update
			// rather than inside the touch handler.
			if(ended){
				setState(STATE_CLEAR);
			}
		}
		
		public void onExit() {
		}
		
		public boolean onTouchBegin(MotionEvent event) {
			boolean used = true;
			// The touch is converted from screen to GL to node space so that pix2Cell works in
			// board pixels; a null cell means the touch is off the board and is reported unused.
			WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
			p = convertToNodeSpace(p.x, p.y);
			PPoint2D pp = chessBoard.pix2Cell((int)p.x, (int)p.y);
			if(pp == null){
				used = false;
			}else if(ended == false){
				// This local shadows the field; the field is set only when the item calls back
				// into selectItem.
				Item pickedItem = chessBoard.getItem((int)pp.x, (int)pp.y);
				if((pickedItem != null) && (pickedItem.isMoving == false)){
					pickedItem.onPlayerTrySelect(this);
					// The drag starts even if the item refuses selection; onTouchMove then does
					// nothing while pickedItem stays null.
					playerDrag = true;
				}
			}
			
			return used;
		}
		
		public boolean onTouchMove(MotionEvent event) {
			boolean used = false;
			if(playerDrag){
				WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
				p = convertToNodeSpace(p.x, p.y);
				if((pickedItem != null) && (ended == false)){
					used = true;
					PPoint2D nowCell = chessBoard.pix2Cell((int)p.x, (int)p.y);
					if(nowCell != null){
						Item targetItem = chessBoard.getItem((int)nowCell.x, (int)nowCell.y);
					
						if(targetItem != pickedItem){
							if((targetItem.isMoving == false)){
								// Backtracking: with chain A,B,C,D and the finger back on B, the
								// loop releases D then C, stops at B, and B becomes the head.
								if(selected.contains(targetItem) == true){
									// 回退到已选中的该元素，释放其后选中的元素
									for(int i = selected.size() -1 ; i >=0 ;i --){
										Item it = selected.get(i);
										if(it == targetItem){
											break;
										}
										selected.remove(it);
										it.onReleasSelected(this);
									}
									pickedItem = targetItem;
								}else{
									// Otherwise the head tries to link to the target, and the
									// chain grows only if the target then calls selectItem.
									pickedItem.onPlayerTryLinkTo(this, targetItem);
									targetItem.onPlayerTrySelect(this);
								}
							}
						}
					}
				}
			}
			
			return used;
		}
		
		/**
		 * Skips the head and any item already chained, so each item appears in selected at most
		 * once.
		 */
		public void selectItem(Item item){
			if(item != pickedItem){
				if(selected.contains(item) == false){
					pickedItem = item;
					selected.add(item);
					item.onSelected(this);
				}
			}
		}
		
		public boolean onTouchEnded(MotionEvent event) {
			boolean used = false;
			if(playerDrag){
				playerDrag = false;
				for(Item i : selected){
					i.onReleasSelected(this);
				}
				
				// A single-item chain is simply dropped; two or more are copied to the clear
				// state, which is why the copy comes before selected.clear().
				if(selected.size() >= 2){
					ended = true;
					STATE_CLEAR.list = (ArrayList<Item>) selected.clone();
				}
				pickedItem = null;
				selected.clear();
				used = true;
			}
			return used;
		}
	}
	
	// 消除节点
	class EngineState_Clear extends EngineState{
		
		public GarraLix_2 garraLix;
		/**
		 * Enters as the player's chain; after onEnter it holds every eaten item exactly once.
		 */
		public ArrayList<Item> list = new ArrayList<Item>();	// 需要消去的集合
		public boolean stateEnded;
		EngineState_Clear(){
			super(GarraLix_2.this);
			garraLix = GarraLix_2.this;
		}
		
		/**
		 * Worklist expansion: _fixList keeps growing, so earlier items are retried each pass, but
		 * the done flag lets each item be eaten once. Example: chain A,B where A's onEat returns
		 * {C}; pass two eats only C, and the loop ends when a pass adds nothing new.
		 */
		public void onEnter(){
			stateEnded = false;
			HashSet<Item> _more = new HashSet<Item>();
			HashSet<Item> _done = new HashSet<Item>();
			ArrayList<Item> _fixList = new ArrayList<Item>();
			_more.addAll(list);
			do{
				_fixList.addAll(_more);
				_more.clear();
				for(Item i : _fixList){
					if(i.onTryEat(this) && (i.done == false)){
						HashSet<Item> alsoEaten = i.onEat(this);
						i.done = true;
						_done.add(i);
						if(alsoEaten != null){
							_more.addAll(alsoEaten);
						}
					}
				}
			}while(_more.size() != 0);
			
			// Items are removed from the list and the board before the event, so listeners see the
			// board without them.
			list.clear();
			list.addAll(_done);
			for(Item i : list){
				removeItem(i);
			}
			
			// 回调外界
			publishEvent_ItemEaten((ArrayList<Item>) list.clone());
			// 播放动画
			AsnyWork W = new AsnyWork(getWork_PlayAnime_Burst(), new ICallBack() {
				public void excute() {
					// 创建之前消去的单位
					ArrayList<Item> newItems = chessBoard.updateCreateNowItem();
					items.addAll(newItems);
					
					// 让单位下落
					chessBoard.updateFallDown();
					// 让单位趋于位置
					chessBoard.setAllItemLocationSmoth();
					
					stateEnded = true;
					
					// 回调事件
					publishEvent_onNewItemFallDone();
				}
			});
			addAsynWork(W);

		}
		
		/**
		 * An empty list finishes the work at once; otherwise one burst sprite, scaled 2x, is
		 * placed at each eaten item, and the work completes when the first sprite's animation
		 * ends.
		 */
		private Work getWork_PlayAnime_Burst(){
			Work W = new Work(){
				{
					if(list.size() == 0){
						done(true);
					}else{
						MWSprite firstSprite = null;
						for(Item i : list){
							MWSprite s = MWSprite.make("rainy_day_core/baozha/1.anu", false, 0, new Texture2D[]{Texture2D.makePNG("rainy_day_core/baozha/1.png")});
							s.setPosition(i.location.x, i.location.y);
							s.setLoopCount(0);
							s.setUnitInterval(0.050f);
							s.scale(2);
							addAnimePlayer(new AnimePlayer(new Anime_MWSprit(s)));
							if(firstSprite == null){
								firstSprite = s;
							}
						}
						firstSprite.setAFCSpriteCallback(new AFCSprite.IAFCSpriteCallback() {
							
							public void onAFCAnimationFrameChanged(int arg0) {
							}
							
							public void onAFCAnimationEnded(int arg0) {
								done(true);
							}
						});
					}
				}
			};
			
			return W;
		}
		
		/**
		 * stateEnded is set by the async callback, so the state change waits for a normal update.
		 */
		public void onUpdate() {
			if(stateEnded){
				setState(STATE_PLAYER_CONTROL);
			}
		}
	}
	
	// 引擎开始
	class EngineState_Start extends EngineState{
		EngineState_Start(){
			super(GarraLix_2.this);
		}
		/**
		 * The board creates its own items in doBegin, so the engine's list is re-copied from it
		 * before play begins.
		 */
		public void onEnter() {
			// 开始对局
			chessBoard.doBegin();
			// 同步元素列表
			items.clear();
			items.addAll(chessBoard.getItemList());
			// 进入用户操作阶段
			setState(STATE_PLAYER_CONTROL);
		}
		
	}
	
	// 教程类型
	public enum Tut{
		/**
		 * Only Self is treated specially here; the other types are passed to chessBoard.doTut,
		 * which returns the hand path.
		 */
		Link, Heng, Shu, Shi, Ice, Magic, Time, Self
	}
	// 引擎开始(有教程)
	class EngineState_StartTut extends EngineState{
		public boolean var_useHandToPoint;

		public EngineState_StartTut(){
			super(GarraLix_2.this);
		}
		Sprite man, tip, hand;
		public Tut var_TutType = Tut.Link;
		public PPoint2D var_selfHandPoint = new PPoint2D(0, 0);
		public String var_selfText = "";
		/**
		 * Ends the tutorial at the first elimination; onEnter removes it before adding it so
		 * re-entering never registers it twice.
		 */
		IL_RaiyDayCore_onEat listener = new IL_RaiyDayCore_onEat(){

			public void onEat(ArrayList<Item> list) {
				done();
			}};
			
		public void onEnter() {
			// 监听消除事件
			removeListener_ItemEaten(listener);
			addListner_ItemEaten(listener);
			// 发动教程
			ArrayList<PPoint2D> handPath = chessBoard.doTut(var_TutType);
			
			// 同步元素列表
			items.clear();
			items.addAll(chessBoard.getItemList());
			
			// 发动火柴人移动
			man = Sprite.make(Texture2D.makePNG("rainy_day_core/tut/man.png"));
			PPoint2D manLocation = chessBoard.getTutManLocation();
			// The figure slides in from 100 pixels to the left of its spot over 0.5 seconds.
			MoveTo action = MoveTo.make(0.5f, manLocation.x - 100, manLocation.y, manLocation.x, manLocation.y);
			man.runAction(action);
			addNode(man);
			
			// 发动教程文字
			tip = Sprite.make(Texture2D.makePNG("rainy_day_core/tut/tips.png"));
			String tut = "按手指的动作,滑\n动一下试试效果!";
			if(var_TutType == Tut.Self){
				tut = var_selfText;
			}
			Label label = Label.make(tut); 
			label.setLineWidth(200);
			label.setFontSize(label.getFontSize() - 7);
			label.setPosition(tip.getWidth()/2, tip.getHeight()/2 + 8);
			tip.addChild(label);
			MoveTo tipAction = null;
			if(var_TutType != Tut.Self){
				// 火柴人以及提示的移动位置
				PPoint2D tipLocation = new PPoint2D(manLocation.x + 150, manLocation.y + 150);
				// Example: with the figure at (100,50), the tip lands at (250,200), dropping from
				// y=600 over one second.
				tipAction = MoveTo.make(1, tipLocation.x, tipLocation.y + 400, tipLocation.x, tipLocation.y);
			}else{
				// 如果是自定义教程
				if(var_useHandToPoint == false){
					// 用提示指向点
					tip.setAnchor(0.3448f, 0.0f);
					// The tip lands 20 pixels above the given point, dropping from 1000 pixels
					// higher.
					PPoint2D p = new PPoint2D(var_selfHandPoint.x, var_selfHandPoint.y + 20);
					tipAction = MoveTo.make(1, p.x, p.y + 1000, p.x, p.y);
				}else{
					// 不用提示指向点
					PPoint2D tipLocation = new PPoint2D(manLocation.x + 150, manLocation.y + 100);
					tipAction = MoveTo.make(1, tipLocation.x, tipLocation.y + 400, tipLocation.x, tipLocation.y);
				}
			}
			tip.runAction(tipAction);
			addNode(tip);
			
			// 发动教程手指移动
			hand = Sprite.make(Texture2D.makePNG("rainy_day_core/tut/hand.png"));
			hand.setAnchor(0, 1);
			MoveByPath handAction = MoveByPath.make();
			if(var_TutType != Tut.Self){
				// 模拟手指移动
				for(PPoint2D p : handPath){
					// Path points are board cells, converted to pixels, and the hand spends 0.6
					// seconds on each step, repeated forever.
					PPoint2D a = chessBoard.cell2Pix((int)p.x, (int)p.y);
					handAction.addPoint(a.x, a.y, 0.6f);
				}
			}else{
				if(var_useHandToPoint == false){
					// 不用手指点
					hand.setPosition(-10000, -10000);
				}else{
					// 用手指点
					handAction.addPoint(var_selfHandPoint.x, var_selfHandPoint.y, 1.75f);
					handAction.addPoint(var_selfHandPoint.x -10, var_selfHandPoint.y + 10, 1.75f);
					handAction.addPoint(var_selfHandPoint.x, var_selfHandPoint.y, 1.75f);
				}
			}
			hand.runAction(RepeatForever.make(handAction));
			addNode(hand);
			
			// 进入用户操作阶段
			setState(STATE_PLAYER_CONTROL);
		}
		
		/**
		 * Each sprite is nulled after removal, so a second call removes nothing but still
		 * publishes onTutDone.
		 */
		public void done(){
			if(tip != null){
				removeNode(tip);
				tip.autoRelease();
				tip = null;
			}
			if(man != null){
				removeNode(man);
				man.autoRelease();
				man = null;
			}
			if(hand != null){
				removeNode(hand);
				hand.autoRelease();
				hand = null;
			}
			// 回调外界
			publishEvent_onTutDone();
			// 移除监听
			removeListener_ItemEaten(listener);
		}
	}


	// 未启动
	class EngineState_NotActivated extends EngineState{
		/**
		 * Initial state, and the state stop() returns the engine to.
		 */
		EngineState_NotActivated(){
			super(GarraLix_2.this);
		}
	}
	

}
