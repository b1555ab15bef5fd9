/*
 * Creates the three splash layers and registers them in order, so the logo draws first, the word
 * over it and the slogan on top.
 */
package unnamed;

public final class RendererSet {
    private final LogoScene firstLayer;
    private final FadeRenderer wordLayer;
    private final SloganScene lastLayer;

    public RendererSet(RendererView view) {
        firstLayer = new LogoScene(view.activity);
        view.addRenderer(firstLayer);

        wordLayer = new FadeRenderer(view.activity);
        view.addRenderer(wordLayer);

        lastLayer = new SloganScene(view.activity);
        view.addRenderer(lastLayer);
    }
}
