/*
 * A stateless no-op Action. The single shared INSTANCE serves every caller, since there is nothing
 * to hold.
 */
package app.browser.images;

import io.reactivex.functions.Action;

/**
 * Runs once the store is cleared before a reorder saves the bookmarks again: nothing is left to do.
 */
public final class ClearDoneAction implements Action {
    public static final ClearDoneAction INSTANCE = new ClearDoneAction();

    private ClearDoneAction() {
    }

    @Override
    public void run() {
    }
}
