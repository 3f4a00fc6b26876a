package com.bytedance.sdk.openadsdk.agm.limit;

import com.bytedance.sdk.openadsdk.display.model.AdRequest;
import com.bytedance.sdk.openadsdk.display.model.SlotConfig;

/**
 * 展示限制器：
 * - 展示计数达到 16 时不允许展示
 * - tryAcquire()：尝试加锁，返回是否成功
 * - canShow()：判断是否允许展示
 * - increment() / release()：增减展示计数
 * - reset()：解锁
 */
public final class ShowLimiter {

    private int count = 0;

    private boolean locked;

    /**
     * 判断当前是否允许展示
     *
     * @param slot slotConfig
     * @param request request
     * @return boolean boolean
     */
    public boolean canShow(SlotConfig slot, AdRequest request) {
        if (slot == null) {
            return false;
        }
        if (request != null  //预加载请求不展示 page、topbar、dialog 类型
                && request.isPreload()
                && isPageOrDialog(slot))
        {
            return false;
        }
        // A slot without a page key matches any request. A null request key blocks any slot that
        // has one.
        if (request != null  //page、topbar、dialog 类型的值与请求不一致时，不能展示
                && isPageOrDialog(slot)
                && slot.getPageKey() != null
                && !slot.getPageKey().equals(request.getPageKey()))
        {
            return false;
        }
        // Caps showing at 16. reset() never lowers this count; only release() does.
        if (count >= 16) {
            return false;
        }
        return !locked;
    }

    /**
     * 增加展示次数
     */
    public void increment() {
        count++;
    }

    /**
     * 判断 slot 类型是否为 page、topbar 或 dialog
     *
     * @param slot slotConfig
     * @return boolean
     */
    private boolean isPageOrDialog(SlotConfig slot) {
        String currentType = slot.getType();
        // Constants come first, so a null type counts as not page-like instead of throwing.
        return "page".equals(currentType) || "topbar".equals(currentType) ||"dialog".equals(currentType);
    }

    /**
     * 解锁
     */
    public void reset() {
        locked = false;
    }

    /**
     * 加锁
     *
     * @return boolean
     */
    public boolean tryAcquire() {
        // The lock is not reentrant: a second acquire fails until reset().
        if (locked) {
            return false;
        }
        locked = true;
        return true;
    }

    /**
     * 减少展示次数，不低于 0
     */
    public void release() {
        // Extra releases stop at zero.
        if (count > 0) {
            count--;
        }
    }
}
