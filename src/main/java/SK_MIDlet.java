/*
 * Serves as the entry point. The first startApp builds a GameCanvas and starts its thread. Each
 * later start calls showGame, which on its first run stores this as app and makes a new
 * CardGameCanvas current, and on every run starts the canvas thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class SK_MIDlet extends MIDlet {

	public SK_MIDlet() {
	}

	public static SK_MIDlet app;// 自己的实例
	public CardGameCanvas canvas;// 显示游戏

	public static int startCount = 0;

	protected void startApp() {// 开始
		// 第一次
		if (startCount == 0) {
			GameCanvas canvas = new GameCanvas(this);
			canvas.startThread();
			startCount++;
		} else {
			// 不是第一次
			showGame();
		}
	}

	protected void pauseApp() {// 暂停

	}

	protected void destroyApp(boolean arg0) {// 退出

	}

	/**
	 * Depends on app, which only showGame assigns.
	 */
	public static void quit() {
		app.destroyApp(true);
		app.notifyDestroyed();
		app = null;
	}

	public void prepare() {
	}

	// 显示游戏

	public void showGame() {

		if (app == null) {
			app = this;
			canvas = new CardGameCanvas(); // 游戏画布的构造函数
			Display dp = Display.getDisplay(app);
			dp.setCurrent(canvas);
		}
		canvas.startThread();
	}

	public void initialize() {
		prepare();
	}

	public void resume() {
		showGame();
	}

}
