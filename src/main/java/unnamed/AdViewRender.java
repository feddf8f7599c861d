/*
 * Callback that draws a native ad holder's content into views.
 */
package unnamed;

public interface AdViewRender {
    void render(NativeAdHolder<?> holder);
}
