/*
 * Scrolls one line of text inside a clipped rectangle each time update is called, wrapping it
 * around so that a second copy enters from one edge as the text leaves the other. The constructor
 * reads eight parameters: clip x, y, width and height, text offsets x and y, mode and speed.
 * setText restarts the scroll with new text.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// 跑马灯

public class Marquee {
	private Graphics graphics;
	private int clipX, clipWidth, clipHeight, align = 0;
	public int clipY;
	public String text;// 要显示的信息
	/**
	 * offset is how far the entering second copy has moved in from the edge.
	 */
	private int textX, textY, startX, startY, textWidth, speed, offset = 0;
	private int[] params = null;// 参数

	public Marquee(Graphics g, String s, int[] p) {
		graphics = g;
		text = s;
		params = p;

		clipX = p[0];// 开始X坐标
		clipY = p[1];// 开始Y坐标
		clipWidth = p[2];// 宽度
		clipHeight = p[3];// 高度
		textX = p[0] + p[4];// 信息的开始X坐标
		textY = p[1] + p[5];// 信息的开始Y坐标

		// 用指定字符串进行渲染的所需要得宽度
		textWidth = Font.getFont(Font.FACE_PROPORTIONAL, 0, Font.SIZE_MEDIUM).charsWidth(text.toCharArray(), 0, text.length());

		align = p[6];// 模式：0不动，1向左，2向右
		speed = p[7];// 速度
		if (align == 2) { // 从左向右移动
			// Rightward text starts with its right end at the start point.
			textX -= textWidth;// 信息X坐标
		}
		// 保存初始位置
		startX = textX;
		startY = textY;
	}

	// 绘制字符串
	public void update() {
		if (align != 0) { // 需要移动时
			Font f = Font.getFont(Font.FACE_SYSTEM, 0, Font.SIZE_SMALL);
			// The width is measured again with the font that update draws in, which can differ
			// from the font the constructor measured with.
			textWidth = f.charsWidth(text.toCharArray(), 0, text.length());
			graphics.setFont(f);
			graphics.setColor(0xfff1bd);

			graphics.setClip(clipX, clipY, clipWidth, clipHeight);
			graphics.drawString(text, textX, textY, Graphics.LEFT | Graphics.TOP);

			// 计算出移动字符串的下一个坐标
			if (align == 1)// 向左移动
			{
				textX -= speed;
			} else if (align == 2)// 向右移动
			{
				textX += speed;
			}

			switch (align) {
			case 1:// 移动的文字信息向左滚动
				// The second copy appears once the text's right end is left of the clip center and
				// more than half the text has passed the left edge; for example, with a clip from
				// 0 to 100 and 80-pixel text, this happens when textX drops below -40.
				if (textX + textWidth < clipX + clipWidth / 2) {
					if ((clipX - textX) * 2 > textWidth) {
						offset += speed;
						graphics.drawString(text, clipX + clipWidth - offset, textY, Graphics.LEFT | Graphics.TOP);
					}
				}
				if (textX + textWidth < clipX) {
					// Once the first copy is fully gone, the main position takes the second copy's
					// place, so the scroll continues without a jump.
					textX = clipX + clipWidth - offset;
					offset = 0;
				}
				break;

			case 2:
				if ((textX - clipX) * 2 > clipWidth) {
					if ((clipX + clipWidth - textX) * 2 < textWidth) {
						offset += speed;
						graphics.drawString(text, clipX - textWidth + offset, textY, Graphics.LEFT | Graphics.TOP);
					}
				}
				if (textX > clipX + clipWidth) {
					textX = clipX - textWidth + offset;
					offset = 0;
				}
				break;
			}

		}
	}

	public void setText(String content) {
		textX = params[0] + params[4];// 信息的开始X坐标
		text = content;
		offset = 0;
		if (align == 2) {
			textX -= Font.getFont(Font.FACE_PROPORTIONAL, 0, Font.SIZE_MEDIUM).charsWidth(text.toCharArray(), 0, text.length());
		}
	}

}
