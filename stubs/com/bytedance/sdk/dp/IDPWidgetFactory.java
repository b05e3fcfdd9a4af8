/*
 * Stand-in for the short-video content SDK (not rebuilt here): init reports ready, and its draw
 * widget is a fragment that shows a plain placeholder.
 */
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
