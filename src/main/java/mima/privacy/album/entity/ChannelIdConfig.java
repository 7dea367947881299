/*
 * Maps the app's channel string resource to a fixed Integer through a static HashMap filled once
 * when the class loads; getValue is static, so INSTANCE is not needed to call it.
 */
package mima.privacy.album.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import mima.privacy.album.App;

import wifi.universal.password.viewer.R;

public final class ChannelIdConfig {
	public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

	private static final HashMap<String, Integer> values;

	/**
	 * Returns null when the channel string is not one of the nine keys, since HashMap.get yields
	 * null for an absent key.
	 */
	public static final Integer getValue() {
		String channelId = App.getInstance().getString(R.string.channel);
		return values.get(channelId);
	}

	private ChannelIdConfig() {
	}

	static {
		values = MapsKt.hashMapOf(
				TuplesKt.to("huawei", 8),
				TuplesKt.to("vivo", 9),
				TuplesKt.to("xiaomi", 11),
				TuplesKt.to("oppo", 12),
				TuplesKt.to("tecent", 13),
				TuplesKt.to("wandoujia", 14),
				TuplesKt.to("three", 15),
				TuplesKt.to("baidu", 16),
				TuplesKt.to("meizu", 17));
	}
}
