package unnamed;

/**
 * 已加载图片的信息
 */
public class ImageInfo {
}
