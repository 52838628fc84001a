package com.garnoro.close.model.transfer;

/**
 * A product to order in a shop chat: the chat, the shop message that offers it, the product and
 * the quantity, fixed when the order is made.
 */
public final class ShopProductForOrder {
    private final long chatId;
    private final String shopId;
    private final String productId;
    private final int quantity;

    public ShopProductForOrder(long chatId, String shopId, String productId, int quantity) {
        this.chatId = chatId;
        this.shopId = shopId;
        this.productId = productId;
        this.quantity = quantity;
    }

    public long getChatId() {
        return chatId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }
}
