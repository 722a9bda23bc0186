/*
 * Runs one round of the game as a BaseScene. The constructor creates the sprites and loads item
 * counts and saved scores; update advances every sprite and drops those in the invisable state;
 * draw paints the play field and spawns new sprites while alive, or the game-over screen
 * otherwise. Sprites reach back into it through public fields and methods for score, touch, item
 * counts and movement flags. endGame saves counts and score through GameSettings and posts
 * msg_game_over two seconds later; GameHandler then clears alive, which switches draw to the
 * results.
 */
package com.IxraRex.game.Sperminator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;

import com.IxraRex.game.basic.BaseScene;
import com.IxraRex.game.basic.GameStage;
import com.game.engine.settings.AudioSettings;
import com.game.config.GameSettings;
import com.game.engine.sound.SoundEvents;
import com.game.engine.sound.SoundPlayer;
import com.game.sprite.AnimatedSperm;
import com.game.sprite.BlueCapsule;
import com.game.sprite.CapsuleItem;
import com.game.sprite.CondomItem;
import com.game.sprite.FlyingItem;
import com.game.sprite.HudRenderer;
import com.game.sprite.OvumView;
import com.game.sprite.RedSperm;
import com.game.sprite.RoundTimer;
import com.game.sprite.Sperm;
import com.game.sprite.SpermSprite;
import com.game.sprite.WhiteSperm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

// 游戏 视图
public final class SpermGameView extends BaseScene {

	// 随机 道具 类型
	private int spawnRoll;

	/**
	 * Pointer id and position of the latest press; in this class only press writes them.
	 */
	public int pointId;
	public float pointX, pointY;

	// 精子 列表
	private ArrayList sperms;
	// 死了 的精子  列表
	private ArrayList collectSperms;
	// 红色 精子
	private ArrayList redSperms;
	// 死了 的红色 精子
	private ArrayList collectRedSperms;
	// 白色 精子
	private ArrayList whiteSperms;
	// 死了 的白 精子
	private ArrayList collectWhiteSperms;
	// 彩色 精子
	private ArrayList colourSperms;
	// 死了 的彩色 精子
	private ArrayList collectColourSperms;
	// 蓝色 精子
	private ArrayList blueSperms;
	// 死了的蓝色 精子
	private ArrayList collectBlueSperms;

	private boolean isNewRecord;
	private boolean initialized;

	public boolean canMove;
	public boolean flash;
	// 按下 状态
	public boolean touchPending;
	// 游戏 进行中
	public boolean alive;

	private Random random;
	private float touchX;  // 摸X坐标
	private float touchY; // 摸Y坐标
	// 产生 精子 的间隔
	private long spawnInterval;
	/**
	 * Grows by 0.05 per live update until it is no longer below 105, about 2100 updates from 0.
	 */
	public float progress;
	/**
	 * Counts updates while fade is set; at 100 it goes back to 0, fade ends and canMove is true
	 * again.
	 */
	private long fadeTimer;
	private boolean condomOn;
	public boolean removeEntering;
	private boolean fade;    // 淡出
	public boolean ended;
	private float nowScoreDigits;
	private float maxScoreDigits;
	private boolean gameOverShown;
	/**
	 * Added to three times spawnInterval to give the gap between colour sperm; lowered in steps
	 * from 100 to -40 as difficultyTicks grows.
	 */
	private int spawnBias;
	/**
	 * Counts spawnObjects calls and stops once it passes 3010, which freezes spawnBias at -40.
	 */
	private int difficultyTicks;
	public long score; // 游戏 分数

	// 上下文
	private GameActivity activity;
	long lastSpawnTime; // 标记 彩色 精子 产生时间
	/**
	 * Time of the last red, white or blue spawn.
	 */
	long lastItemSpawnTime;
	long lastSpermSpawnTime; // 标记  精子 产生时间
	private Resources res;
	private Context context;
	private Handler handler;
	private Bitmap bmp;
	private Bitmap scoreplank;
	private Paint scorePaint;
	private OvumView ovum;
	public CondomItem condomItem;
	public FlyingItem flyingItem;
	public RoundTimer roundTimer;  // 圆形   时间 计时球
	public CapsuleItem redCapsule;
	private HudRenderer hud;
	public BlueCapsule blueCapsule;
	// 三个 道具 数量
	public long blueNum;
	public long redNum;
	public long condomNum;
	private SoundPlayer soundPlayer;
	private Paint paint;
	private long nowScore; //显示  当前分数
	private long maxScore; // 最好 分数
	private Bitmap gameOverImg;
	/**
	 * Scratch copies that the digit-counting loops in the constructor divide down to zero.
	 */
	private long scoreCopy;
	private long highScoreCopy;
	/**
	 * Shared scratch position, overwritten by every spawn.
	 */
	private float spawnX;
	private float spawnY;

	public SpermGameView(GameActivity activity, Handler handler) {
		super(activity, handler);
		// 初始化 列表
		this.sperms = new ArrayList();
		this.collectSperms = new ArrayList();
		this.redSperms = new ArrayList();
		this.collectRedSperms = new ArrayList();
		this.whiteSperms = new ArrayList();
		this.collectWhiteSperms = new ArrayList();
		this.colourSperms = new ArrayList();
		this.collectColourSperms = new ArrayList();
		this.blueSperms = new ArrayList();
		this.collectBlueSperms = new ArrayList();
		this.isNewRecord = false;
		this.initialized = false;
		this.canMove = true;
		this.flash = false;
		this.touchPending = false;
		this.alive = true;
		this.random = new Random();
		this.touchX = -100;
		this.touchY = -100;
		this.spawnInterval = 200L;
		this.progress = 0;
		this.fadeTimer = 0L;
		this.condomOn = false;
		this.removeEntering = false;
		this.fade = false;
		this.ended = false;
		this.nowScoreDigits = 0;
		this.maxScoreDigits = 0;
		this.gameOverShown = false;
		this.spawnBias = 100;
		this.difficultyTicks = 0;
		this.score = 0L;
		this.activity = activity;
		// All three spawn timers start at the same tick, so each first spawn waits its full gap.
		long now = getElapsedTicks();
		this.lastSpawnTime = now;
		this.lastItemSpawnTime = now;
		this.lastSpermSpawnTime = now;
		// 资源
		res = activity.getResources();
		// 上下文
		this.context = activity.getBaseContext();
		this.handler = handler;
		bmp = BitmapFactory.decodeResource(res, R.drawable.sperm01);
		scoreplank = BitmapFactory.decodeResource(res, R.drawable.score_plank);
		scorePaint = new Paint();
		scorePaint.setTextSize(35);
		scorePaint.setColor(Color.GREEN);

		ovum = new OvumView(res);
		condomItem = new CondomItem(res, this);
		flyingItem = new FlyingItem(res, this);
		// 时间 计时球
		roundTimer = new RoundTimer(res, this);
		redCapsule = new CapsuleItem(res, this);
		// 背景
		hud = new HudRenderer(res, this);
		blueCapsule = new BlueCapsule(res, this);

		// 道具 数量
		blueNum = 3L;
		redNum = 3L;
		condomNum = 3L;

		soundPlayer = new SoundPlayer(activity);  // 音效控制

		// 小 精 子
		for (int i = 0; i < 3; i++) {
			// nextInt(236) gives 0 to 235, so x lies in 109 to 344; the three first sperm wait
			// above the screen at y -200, -350 and -500 and so enter one after another.
			spawnX = random.nextInt(236) + 109;
			spawnY = -200 - i * 150;
			sperms.add(new Sperm(spawnX, spawnY, res, this));
		}

		//  paint 画笔
		paint = new Paint();
		paint.setTextSize(35);
		paint.setColor(Color.WHITE);

		// 得到  3 个道具
		blueNum = GameSettings.getBlueNum(context);
		redNum = GameSettings.getRedNum(context);
		condomNum = GameSettings.getCondomNum(context);

		// 得到 当前 分数
		nowScore = GameSettings.getNowScores(context);
		// 到的   保存  分数
		maxScore = GameSettings.getMaxScores(context);

		gameOverImg = BitmapFactory.decodeResource(res, R.drawable.gameover_bg);

		// 计算 分数 位数
		scoreCopy = nowScore;
		highScoreCopy = maxScore;
		// A do-while gives 1 digit for a score of 0; for 4072 the value goes 407, 40, 4, 0, giving
		// 4.
		do {
			nowScoreDigits += 1;
			scoreCopy /= 10;
		} while (scoreCopy != 0);

		do {
			maxScoreDigits += 1;
			highScoreCopy /= 10;
		} while (highScoreCopy != 0);
	}

	//关卡   产生精子
	private void spawnObjects() {
		// The long cast truncates, so each call lowers the interval by exactly 1 while it is above
		// 19: 200 minus 0.3 is 199.7, cast to 199, and 20 becomes 19, where it stays.
		if (spawnInterval > 19L) {
			spawnInterval = ((long) (spawnInterval - 0.3D));
		}

		// 判断是否 超过了 指定的时间产生
		if (getElapsedTicks() - lastSpermSpawnTime >= spawnInterval) {
			// 与 屏幕上方 的精子 重叠 时 重新 选位置
			while (true) {
				// Retries random spots until one clears every sperm still above the screen; the
				// loop has no retry limit, so it ends only when such a spot comes up.
				spawnX = random.nextInt(236) + 109;
				spawnY = -random.nextInt(100) - 100;

				float x = spawnX;
				float y = spawnY;
				float w = bmp.getWidth();
				float h = bmp.getHeight();

				// 精子
				PointF newXSpan = new PointF(x, w);
				PointF newYSpan = new PointF(y, h);

				PointF xSpan = new PointF();
				PointF ySpan = new PointF();

				boolean free = true;
				for (Iterator iterator = sperms.iterator(); iterator.hasNext();) {
					Sperm sperm = (Sperm) iterator.next();
					xSpan.x = sperm.x;
					xSpan.y = sperm.width;
					ySpan.x = sperm.y;
					ySpan.y = sperm.height;

					// Two boxes overlap when each one starts no later than the other ends on both
					// axes, touching edges included; a new x of 120 and width 30 against an old x
					// of 140 and width 30 gives 120 <= 170 and 150 >= 140, so they overlap on x.
					if (sperm.y < 0.0F
							&& newXSpan.x <= xSpan.x + xSpan.y
							&& newYSpan.x <= ySpan.x + ySpan.y
							&& newXSpan.x + newXSpan.y >= xSpan.x
							&& newYSpan.x + newYSpan.y >= ySpan.x) {
						free = false;
						break;
					}
				}

				if (free) {
					sperms.add(new Sperm(spawnX, spawnY, res, this));
					// 产生  精子  时间
					lastSpermSpawnTime = getElapsedTicks();
					break;
				}
			}
		}

		// 随时间 加快 彩色 精子 产生
		if (difficultyTicks <= 3010) {
			// The checks run in rising order so the last threshold met wins: at 2200 ticks the
			// bias ends at -20.
			if (difficultyTicks >= 1000) {
				spawnBias = 50;
			}
			if (difficultyTicks >= 1500) {
				spawnBias = 0;
			}
			if (difficultyTicks >= 2000) {
				spawnBias = -20;
			}
			if (difficultyTicks >= 2500) {
				spawnBias = -30;
			}
			if (difficultyTicks >= 3000) {
				spawnBias = -40;
			}
			difficultyTicks += 1;
		}

		// The first check sees an interval already lowered to 199, so the gap is 3 * 199 + 100 =
		// 697 ticks; at an interval of 19 and a bias of -40 it falls to 17.
		if (getElapsedTicks() - lastSpawnTime >= 3L * this.spawnInterval + this.spawnBias)
		{
			this.spawnX = (this.random.nextInt(236) + 109);

			this.spawnY = (-this.random.nextInt(100) - 100);

			this.colourSperms.add(new AnimatedSperm(this.spawnX, this.spawnY, this.res, this));

			this.lastSpawnTime = getElapsedTicks();
		}

		//产生 其他 精子
		if (getElapsedTicks() - lastItemSpawnTime >= this.random.nextInt(300) + 200) {
			spawnX = random.nextInt(236) + 109;
			// Items start between -199 and 0, closer to the top than sperm do.
			spawnY = -random.nextInt(200);

			// Rolls 0 and 1 give red (20%), 2 to 6 white (50%) and 8 and 9 blue (20%); a roll of 7
			// adds nothing but still resets the item timer.
			spawnRoll = this.random.nextInt(10);
			if ((spawnRoll >= 0) && (spawnRoll <= 1)) {
				this.redSperms.add(new RedSperm(this.spawnX, this.spawnY, this.res, this));
			} else if ((spawnRoll >= 2) && (spawnRoll <= 6)) {
				this.whiteSperms.add(new WhiteSperm(this.spawnX, this.spawnY, this.res, this));
			} else if ((spawnRoll >= 8) && (spawnRoll <= 9)) {
				this.blueSperms.add(new SpermSprite(this.spawnX, this.spawnY, this.res, this));
			}

			lastItemSpawnTime = getElapsedTicks();
		}
	}

	@Override
	public final synchronized void start() {
		super.start();
		setStage(GameStage.GameStart);
	}

	public final void setTouchPosition(final float x, final float y) {
		this.touchX = x;
		this.touchY = y;
	}

	// 获取 分数
	public final void addScore(final int code) {
		// Code 0 adds 1 point without a sound; codes 1, 2 and 3 add 100, 200 and 400 and play the
		// eliminate sound; other codes change nothing.
		switch (code) {
		case 0:
			this.score += 1L;
			break;
		case 1:
			this.score += 100L;
			this.playSound(SoundEvents.EventType.Sperm_eliminate);
			break;
		case 2:
			this.score += 200L;
			this.playSound(SoundEvents.EventType.Sperm_eliminate);
			break;
		case 3:
			this.score += 400L;
			this.playSound(SoundEvents.EventType.Sperm_eliminate);
			break;
		default:
			break;
		}
	}

	// 新的 按钮状态
	public final void press(final int id, final float x, final float y)
	{
		// 按下  状态
		this.touchPending = true;
		// Once touchPending is true, draw and update also run flyingItem; only press sets it in
		// this class.
		pointId = id;
		pointX = x;
		pointY = y;
	}

	// 绘制 游戏 界面
	@Override
	public final void draw(final Canvas canvas) {

		// While alive, spawnObjects runs once for each frame drawn, after all painting, so new
		// sprites first show on the next frame.
		if (this.alive)
		{
			// 绘制  背景
			hud.draw(canvas);

			canvas.drawBitmap(blueCapsule.bitmap, 10, 351, null);

			canvas.drawBitmap(redCapsule.cap, 14, 504, null);

			canvas.drawBitmap(condomItem.bitmap, 402, 508, null);

			roundTimer.draw(canvas);

			// 绘制 精子精灵
			for (final Iterator iterator = this.sperms.iterator(); iterator
					.hasNext();) {
				// 获得 下一个精子
				final Sperm sperm = (Sperm) iterator.next();
				// 绘制  下一个 精子
				sperm.draw(canvas);
			}

			// 绘制 红色  精子
			for (final Iterator iterator = this.redSperms.iterator(); iterator
					.hasNext();) {
				final RedSperm sperm = (RedSperm) iterator.next();
				sperm.draw(canvas);
			}

			// 绘制 白色  精子
			for (final Iterator iterator = this.whiteSperms.iterator(); iterator
					.hasNext();) {
				final WhiteSperm sperm = (WhiteSperm) iterator.next();
				sperm.draw(canvas);
			}
			// 绘制 彩色  精子
			for (final Iterator iterator = this.colourSperms.iterator(); iterator
					.hasNext();) {
				final AnimatedSperm sperm = (AnimatedSperm) iterator.next();
				sperm.draw(canvas);
			}
			// 绘制 蓝色 精子
			for (final Iterator iterator = this.blueSperms.iterator(); iterator
					.hasNext();) {
				final SpermSprite sperm = (SpermSprite) iterator.next();
				sperm.draw(canvas);
			}
			// 分数
			canvas.drawText(score + "", 160, 57, scorePaint);
			// 绘制 上方 木板
			canvas.drawBitmap(scoreplank, 0, 0, null);

			ovum.draw(canvas);

			if (touchPending) flyingItem.draw(canvas);

			spawnObjects();
			return;
		}

		// msg_gone makes GameHandler reveal the game-over layout; the flag stops later frames from
		// posting it again.
		if (!gameOverShown)
		{
			handler.sendMessage(handler.obtainMessage(R.id.msg_gone));
			gameOverShown = true;
		}

		// 获得 当前 分数
		nowScore = GameSettings.getNowScores(context);
		// 获得 保存  分数
		maxScore = GameSettings.getMaxScores(context);
		// Digits are counted again from string length, since the scores are read back fresh on
		// every game-over frame.
		nowScoreDigits = (nowScore + "").length();
		maxScoreDigits = (maxScore + "").length();

		canvas.drawBitmap(gameOverImg, 0, 0, null);

		// 三个 道具 数量
		canvas.drawText(blueNum + "", 119, 287, paint);
		canvas.drawText(redNum + "", 119, 353, paint);
		canvas.drawText(condomNum + "", 119, 434, paint);

		// Moves the text 8 pixels left per digit around x 300: a score of 12345 has 5 digits and
		// starts at x 260.
		canvas.drawText(nowScore + "", 300 - nowScoreDigits * 8, 308, paint);
		canvas.drawText(maxScore + "", 300 - maxScoreDigits * 8, 427, paint);

		// Stores this round's score as the best when it beats the saved best.
		if (maxScore < nowScore)
		{
			GameSettings.setMaxScores(context, nowScore);
		}
	}

	// 播放声音
	public final void playSound(SoundEvents.EventType type) {
		// The global sound flag gates every effect played through here.
		if (AudioSettings.soundOn) {
			soundPlayer.play(type);
		}
	}

	public final void setBlueNum(Long blueNum) {
		this.blueNum = blueNum;
	}

	public final void setCondomOn(boolean condomOn) {
		this.condomOn = condomOn;
	}

	@Override
	public final boolean needsScaling(int width, int height) {
		// Only a screen exactly 480 wide and 800 high is drawn unscaled.
		if (height != 800 || width != 480)
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public final synchronized boolean setStage(GameStage newStage) {
		return super.setStage(newStage);
	}

	// 菜单点击监听
	public final void onMenuTap(final float x, final float y) {
		// 暂停 按钮 区域
		if (this.alive && (x >= 20) && (x <= 68) && (y >= 100) && (y <= 144)) {
			// 点击 音效
			playSound(SoundEvents.EventType.Menu_click);
			// 弹出 暂停界面
			handler.sendMessage(handler.obtainMessage(R.id.msg_game_pause));
		}
	}

	public final void setRedNum(Long redNum) {
		this.redNum = redNum;
	}

	public final void setEnded(boolean ended) {
		this.ended = ended;
	}

	// synchronized  同步 关键字
	@Override
	public final synchronized boolean update() throws InterruptedException {
		// The round moves on only when the base update returns true and the game is alive; the
		// base result is returned either way.
		boolean isSuper = super.update();

		if (isSuper && this.alive)
		{
			// 精子 更新
			for (final Iterator iterator = this.sperms.iterator(); iterator.hasNext();)
			{
				final Sperm sperm = (Sperm) iterator.next();
				sperm.update();
			}

			for (final Iterator iterator = this.redSperms.iterator(); iterator.hasNext();)
			{
				final RedSperm sperm = (RedSperm) iterator.next();
				sperm.update();
			}

			for (final Iterator iterator = this.whiteSperms.iterator(); iterator.hasNext();)
			{
				final WhiteSperm sperm = (WhiteSperm) iterator.next();
				sperm.update();
			}

			for (final Iterator iterator = this.colourSperms.iterator(); iterator.hasNext();)
			{
				final AnimatedSperm sperm = (AnimatedSperm) iterator.next();
				sperm.update();
			}

			// 蓝色 精子
			for (final Iterator iterator = this.blueSperms.iterator(); iterator.hasNext();)
			{
				final SpermSprite sperm = (SpermSprite) iterator.next();
				sperm.update();
			}

			// Cleared after all sprites have updated, so a removeEnteringSperm request lasts for
			// one update pass.
			removeEntering = false;

			hud.tick();
			redCapsule.update();
			blueCapsule.update();
			condomItem.update();
			roundTimer.update();
			ovum.advance();

			if (touchPending) flyingItem.update();

			if (this.fade) {
				this.fadeTimer += 1L;
				if (this.fadeTimer == 100L) {
					this.fadeTimer = 0L;
					this.fade = false;
					this.canMove = true;
				}
			}

			if (this.progress < 105) {
				this.progress = ((float) (this.progress + 0.05D));
			}

			// 收集 不可见 的精灵
			Iterator iterator = this.sperms.iterator();
			while (iterator.hasNext()) {
				final Sperm sperm = (Sperm) iterator.next();
				if (sperm.state == Sperm.SpermState.invisable) {
					this.collectSperms.add(sperm);
				}
			}

			iterator = this.colourSperms.iterator();
			while (iterator.hasNext()) {
				final AnimatedSperm sperm = (AnimatedSperm) iterator.next();
				if (sperm.state == AnimatedSperm.EggSpermState.invisable) {
					this.collectColourSperms.add(sperm);
				}
			}

			iterator = this.redSperms.iterator();
			while (iterator.hasNext()) {
				final RedSperm sperm = (RedSperm) iterator.next();
				if (sperm.state == RedSperm.RedSpermState.invisable) {
					this.collectRedSperms.add(sperm);
				}
			}

			iterator = this.whiteSperms.iterator();
			while (iterator.hasNext()) {
				final WhiteSperm sperm = (WhiteSperm) iterator.next();
				if (sperm.state == WhiteSperm.WhiteSpermState.invisable) {
					this.collectWhiteSperms.add(sperm);
				}
			}

			iterator = this.blueSperms.iterator();
			while (iterator.hasNext()) {
				final SpermSprite sperm = (SpermSprite) iterator.next();
				if (sperm.state == SpermSprite.SpermState.invisable) {
					this.collectBlueSperms.add(sperm);
				}
			}

			// The collect lists are emptied so the next update starts with none.
			sperms.removeAll(collectSperms);
			collectSperms.clear();
			redSperms.removeAll(collectRedSperms);
			collectRedSperms.clear();
			whiteSperms.removeAll(collectWhiteSperms);
			collectWhiteSperms.clear();
			colourSperms.removeAll(collectColourSperms);
			collectColourSperms.clear();
			blueSperms.removeAll(collectBlueSperms);
			collectBlueSperms.clear();

			return isSuper;
		}

		return isSuper;
	}

	public final int getScreenWidth()
	{
		// Returns the default display size in pixels, which may differ from the 480 by 800 layout.
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}

	public final void setCondomNum(Long condomNum) {
		this.condomNum = condomNum;
	}

	public final int getScreenHeight()
	{
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	public final float getTouchX() {
		return touchX;
	}

	public final float getTouchY() {
		return touchY;
	}

	public final void disableMove() {
		this.canMove = false;
	}

	public final boolean isCanMove() {
		return canMove;
	}

	public final Long getBlueNum() {
		return blueNum;
	}

	public final Long getRedNum() {
		return redNum;
	}

	public final Long getCondomNum() {
		return condomNum;
	}

	/**
	 * Ends the round in a fixed order: pause the scene, pause music, play the fertilized sound,
	 * stop the player, then save item counts and score.
	 */
	public final void endGame() {
		// 暂停界面
		pause();

		soundPlayer.pause();
		playSound(SoundEvents.EventType.Fertilized);
		soundPlayer.stop();

		// 道具数量
		GameSettings.setBlueNum(context, blueNum);
		GameSettings.setRedNum(context, redNum);
		GameSettings.setCondomNum(context, condomNum);

		// 保存分数
		GameSettings.setNowScores(context, score);

		// The 2000 ms delay holds the final frame before GameHandler picks a recommendation and
		// switches to the results.
		handler.sendEmptyMessageDelayed(R.id.msg_game_over, 2000L);
	}

	public final void removeEnteringSperm() {
		removeEntering = true;
	}

	/**
	 * Begins a fade of 100 updates, after which update sets canMove back to true and so undoes
	 * disableMove.
	 */
	public final void startFade() {
		fade = true;
	}

	public final boolean isFading() {
		return fade;
	}

	public final boolean isCondomOn() {
		return condomOn;
	}

	public final boolean isEnded() {
		return ended;
	}

	// 播放音乐
	public final void startSoundPlayer() {
		soundPlayer.start();
	}

	// 暂停
	public final void pauseSoundPlayer() {
		soundPlayer.pause();
	}

	// 停止音乐
	public final void stopSoundPlayer() {
		soundPlayer.stop();
	}
}
