package com.landalia.reader.shg.model.bean;

import java.io.Serializable;

/**
 * The envelope of every server reply: code, message and success; each package adds its own
 * data.
 */
public class BaseBean implements Serializable {
	public int code;
	public String message;
	/**
	 * success is its own field in the reply; nothing here ties it to code.
	 */
	public boolean success;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		// For logs only; the data that subclasses add is not included.
		return "BaseBean{code=" + code + ", message='" + message + "', success=" + success + '}';
	}
}
