package billing

/**
 * The kind of offer a purchase row stands for: a one-time product or a subscription. Each kind is
 * a single object that equals only itself.
 */
abstract class BitmapUtils
