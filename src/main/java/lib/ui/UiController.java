package lib.ui;

/**
 * What BrowserActivity.createUiController returns. Nothing reads it beyond keeping it.
 */
public interface UiController {
}
