// Stand-in for the twinkle popup library (not served by any registry): written from its callers.
package ch.swingfx.twinkle.style.overlay;

/**
 * When an overlay is painted: always, or only while the mouse is over the window.
 */
public enum OverlayPaintMode {
  ALWAYS,
  MOUSE_OVER
}
