/*
 * Groups one action string with app, device, event-tracking and user beans. It does not extend
 * BaseBean and has a getter and setter for each field.
 */
package com.landalia.reader.shg.model.bean.packages;

import com.landalia.reader.shg.model.bean.AppDataBean;
import com.landalia.reader.shg.model.bean.DeviceDataBean;
import com.landalia.reader.shg.model.bean.EventtrackinfoBean;
import com.landalia.reader.shg.model.bean.UserDataBean;

public class StatisticsPackage {
	/**
	 * The field name starts with a capital A, unlike the others, so anything that maps by field
	 * name sees Action rather than action.
	 */
	public String Action;
	public AppDataBean app;
	public DeviceDataBean device;
	public EventtrackinfoBean eventtrackinfo;
	public UserDataBean user;

	public String getAction() {
		return Action;
	}

	public AppDataBean getApp() {
		return app;
	}

	public DeviceDataBean getDevice() {
		return device;
	}

	public EventtrackinfoBean getEventtrackinfo() {
		return eventtrackinfo;
	}

	public UserDataBean getUser() {
		return user;
	}

	/**
	 * No this. is needed here because the parameter action and the field Action differ in case.
	 */
	public void setAction(String action) {
		Action = action;
	}

	public void setApp(AppDataBean app) {
		this.app = app;
	}

	public void setDevice(DeviceDataBean device) {
		this.device = device;
	}

	public void setEventtrackinfo(EventtrackinfoBean eventtrackinfo) {
		this.eventtrackinfo = eventtrackinfo;
	}

	public void setUser(UserDataBean user) {
		this.user = user;
	}
}
