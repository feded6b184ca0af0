/*
 * Sets up a dark notification style entirely in its constructor through the inherited
 * with-setters: dark red titles, white message text, 85% opacity, and a 320-wide rounded window on
 * a near-black background.
 */
package ch.swingfx.twinkle.style.theme;

import ch.swingfx.color.ColorUtil;
import ch.swingfx.twinkle.style.AbstractNotificationStyle;
import ch.swingfx.twinkle.style.background.ColorBackground;
import ch.swingfx.twinkle.style.overlay.BorderOverlay;
import ch.swingfx.twinkle.style.overlay.GradientOverlay;
import ch.swingfx.twinkle.style.overlay.OverlayPaintMode;
import ch.swingfx.twinkle.window.NotificationWindowTypes;

import java.awt.Color;

public class DarkDefaultNotification extends AbstractNotificationStyle {
	public DarkDefaultNotification() {
		withNotificationWindowCreator(NotificationWindowTypes.DEFAULT);
		withTitleFontColor(new Color(145, 21, 3));
		withMessageFontColor(Color.WHITE);
		withAlpha(0.85f);
		withWidth(320);
		withBackground(new ColorBackground(new Color(16, 16, 16)));
		withWindowCornerRadius(8);

		// On mouse over, a darker red 1-pixel border is painted around a gradient that fades from
		// fully transparent to 10% alpha of the title red.
		withOverlay(new BorderOverlay(1, new Color(91, 13, 2), OverlayPaintMode.MOUSE_OVER, new GradientOverlay(
				ColorUtil.withAlpha(new Color(145, 21, 3), 0), ColorUtil.withAlpha(new Color(145, 21, 3), 0.1f),
				OverlayPaintMode.MOUSE_OVER)));
	}
}
