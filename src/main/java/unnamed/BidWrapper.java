/*
 * Passes render straight to the wrapped AdViewRender, which must be non-null.
 */
package unnamed;

public class BidWrapper implements AdViewRender {

    private final AdViewRender render;

    public BidWrapper(AdViewRender render) {
        this.render = render;
    }

    @Override
    public void render(NativeAdHolder<?> holder) {
        render.render(holder);
    }
}
