/*
 * getScript returns the fixed start of an assignment to the page body's width, ending in a
 * division.
 */
package app.webview.core.settings;

/**
 * The page script that fits the text to the width after a zoom; the caller appends the zoom ratio
 * and the rest of the script.
 */
public final class Settings {
    public String getScript() {
        return "document.body.style.width=window.innerWidth/";
    }
}
