/*
 * Three push delivery preferences, each carrying a readable label in value;
 * PhoenixCloud.notifyPushPreference stores the chosen one.
 */
package com.miterix;

public enum PushDeliveryStyle {
	PUSH_DELIVERY_STYLE_DISABLED("Disabled"),
	PUSH_DELIVERY_STYLE_QUIETLY("Enabled (delivered quietly)"),
	PUSH_DELIVERY_STYLE_PROMINENTLY("Enabled (prominent)");

	public final String value;

	PushDeliveryStyle(String value) {
		this.value = value;
	}

    public String getValue() {
        return value;
    }
}
