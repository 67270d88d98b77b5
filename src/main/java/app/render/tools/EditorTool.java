/*
 * Base tool whose input handlers do nothing until a subclass overrides them; deactivating it
 * redraws the editor.
 */
package app.render.tools;

/**
 * Superclass for drawing interactions
 */
public class EditorTool {
	/**
	 * MountTool calls this through super before clearing its edge highlight.
	 */
	public void onDeactivate(final Editor editor) {
		editor.refresh();
	}

	public void onPress(final Editor editor, final InputEvent event) {
	}

	public void onRelease(final Editor editor, final InputEvent event) {
	}

	public void onDrag(final Editor editor, final InputEvent event) {
	}

	public void onHover(final Editor editor, final InputEvent event) {
	}

	public void onClick(final Editor editor, final InputEvent event) {
	}

	@Override
	public void finalize() {
	}
}
