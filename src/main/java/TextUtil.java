/*
 * Splits text into lines that fit a pixel width, then draws or measures them. wrapText breaks at a
 * newline when the text before it fits. Otherwise it takes the longest prefix that fits and moves
 * the break back to just after a space, comma, question mark or exclamation mark if the prefix
 * contains one. drawWrapped draws the lines one font height apart, and measureHeight multiplies
 * the number of lines by the font height.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextUtil {

	public static void drawWrapped(Graphics g, String str, int left, int top, int lineWidth, int enAnchor, int color, Font font) {

		g.setFont(font);
		g.setColor(color);

		String ss[] = null;
		Vector ssVct;

		int n;

		Font curdFont = g.getFont();

		ssVct = wrapText(str, curdFont, lineWidth, " ,?!");
		for (n = 0; n < ssVct.size(); n++) {
			ss = new String[ssVct.size()];
			ssVct.copyInto(ss);

			g.drawString(ss[n], left, top + g.getFont().getHeight() * n, enAnchor);
		}
	}

	public static int measureHeight(String str, Font f, int lineWidth) {
		Vector ssVct = wrapText(str, f, lineWidth, " ,?!");

		return ssVct.size() * f.getHeight();
	}

	public static Vector wrapText(String str, Font f, int lineWidth, String splitters) {
		int lastPos = 1, curdPos = 1, ln = 0, cn = 0, step = 0;
		Vector sb = new Vector();

		String part = str;
		String tmpStr = null;

		// Any exception ends wrapping and returns the lines gathered so far.
		try {
			while (!part.equals("")) {
				tmpStr = part;
				ln = tmpStr.indexOf("\n");

				// A newline at index 0 leaves ln at 0, which adds an empty line and then drops
				// that newline.
				if (ln > 0) {
					if (f.stringWidth(tmpStr.substring(0, ln)) >= lineWidth) {
						ln = -1;
					}
				}

				curdPos = ln;
				// 没有可用的换行符时按宽度折行，并尽量在分隔符处断开
				splitting: {
					if (ln == -1) {
						if (lastPos >= part.length() && f.stringWidth(part) <= lineWidth) {
							curdPos = part.length();
						} else {
							// The search starts from the previous line's length, stepping down if
							// that prefix is too wide and up otherwise, until a prefix fits and
							// one more character would not.
							curdPos = lastPos < part.length() ? lastPos : part.length() - 1;
							// 从上一行的长度开始，向能放下的最大长度方向逐字调整
							step = f.stringWidth(part.substring(0, curdPos)) > lineWidth ? -1 : 1;

							if (curdPos < part.length()) {
								do {
									if (f.stringWidth(part.substring(0, curdPos)) <= lineWidth) {
										if (f.stringWidth(part.substring(0, curdPos + 1)) > lineWidth) {
											break;
										}
									}
									curdPos += step;
								} while (curdPos != part.length());
							}
						}

						if (!splitters.equals("")) {
							cn = curdPos;
							if (curdPos < part.length()) {
								do {
									// Walks back to the nearest splitter and breaks just after it;
									// if there is none, the width break saved in cn is kept.
									if (splitters.indexOf(part.substring(curdPos - 1, curdPos)) != -1) {
										break splitting;
									}
								} while (--curdPos != 0);
								curdPos = cn;
							}
						}
					}
				}
				lastPos = curdPos;
				sb.addElement(part.substring(0, curdPos));
				if (curdPos == part.length()) {
					part = "";
				} else {
					part = part.substring(curdPos);
					if (part.substring(0, 1).equals("\n")) {
						part = part.substring(1);
					}
				}
			}
		} catch (Exception err) {
			System.out.println("getSubsection:" + err);
		}

		return sb;
	}
}
