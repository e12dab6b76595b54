// A plain stand-in for the Pangle (TTAdSdk) ad service's TTAdConstant.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
