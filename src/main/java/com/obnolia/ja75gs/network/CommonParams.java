/*
 * Builds a new map of shared app and device fields on each call: channel, OS type and version, app
 * version name and code, and device identifiers. Each value comes from SystemUtil, Constant or
 * OsEnum, using the application instance as the context.
 */
package com.obnolia.ja75gs.network;

import com.obnolia.ja75gs.BaseApplication;
import com.obnolia.ja75gs.constant.Constant;
import com.obnolia.ja75gs.utils.OsEnum;
import com.obnolia.ja75gs.utils.StringUtil;
import com.obnolia.ja75gs.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
	//获取一些通用参数
	public static Map<String, String> commonParams(){
		Map<String, String> maps = new HashMap<>();
		String channel = SystemUtil.getAppMetaData(BaseApplication.getInstance());
		// Channel is left out when the meta-data lookup is blank instead of being sent empty; the
		// other fields are put without such a check.
		if (!StringUtil.isBlank(channel)) {
			maps.put("channel", channel);
		}
		// The map holds only strings, so the int values for os and version are turned into text
		// with + "".
		maps.put("os", OsEnum.ANDROID.getType() + "");
		maps.put("osVersion", SystemUtil.getOSVersion());
		maps.put("appVersion", Constant.getAppVersion(BaseApplication.getInstance()));
		maps.put("version", Constant.versionCode + "");
		maps.put("udid", SystemUtil.getUDID(BaseApplication.getInstance()));
		maps.put("mac", SystemUtil.getMacAddress(BaseApplication.getInstance()));
		maps.put("imei", SystemUtil.getIMEI(BaseApplication.getInstance()));
		return maps;
	}
}
