package app.api;

/**
 * A paged list screen that its adapter's retry footer asks for the next page.
 */
public interface LoadMoreListener {
    /**
     * Called by the retry footer; implementers fetch the page after the last loaded one.
     */
    void loadNextPage();
}
