/*
 * Carries a token and its tokenHead as two plain strings, with a getter and setter for each.
 */
package com.landalia.reader.shg.model.bean.packages;

public class LoginDataBean {
	public String tokenHead;
	public String token;

	public String getToken() {
		return token;
	}

	public String getTokenHead() {
		return tokenHead;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTokenHead(String tokenHead) {
		this.tokenHead = tokenHead;
	}

	@Override
	public String toString() {
		// Produces LoginDataBean{tokenHead='a', token='b'}. A null field prints as null.
		return "LoginDataBean{" +
				"tokenHead='" + tokenHead + '\'' +
				", token='" + token + '\'' +
				'}';
	}
}
