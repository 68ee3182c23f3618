/*
 * Two static helpers. One returns the uppercase hex SHA-1 of the app's first signing certificate.
 * The other joins the input, two values from b and the current Unix seconds with underscores,
 * passes the bytes to a.meta with 601 and hex-encodes the result. Both helpers swallow every
 * Throwable.
 */
package com.welvarix.sys.ces;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Calendar;

import unnamed.ContextHolder;
import unnamed.HexUtil;

public final class c {
	public static String a() {
		try {
			Context mContext;
			// Prefers the context held by b's instance and falls back to the application context.
			if (b.a().b_3 != null) {
				mContext = b.a().b_3;
			} else {
				mContext = ContextHolder.get().getApplicationContext();
			}

			byte[] bytes = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES)
					.signatures[0].toByteArray();
			return HexUtil.toHex(MessageDigest.getInstance("SHA1").digest(bytes)).toUpperCase();
		} catch (Throwable th) {
		}
		// A fixed fallback of forty characters, the length of a hex SHA-1.
		return "0000000000000000000000000000000000000000";
	}

	public static String a(String str) {
		// Milliseconds divided by 1000 and cast to int.
		int timeInSeconds = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
		// The return value is discarded; only the call is made before the static reads.
		b.a();
		String firstPart = b.b();
		String secondPart = b.c();
		String str2 = "";
		try {
			str2 = HexUtil.toHex((byte[]) a.meta(601, null, (str + "_" + firstPart + "_" + secondPart + "_" +
					"" + timeInSeconds).getBytes()));
		} catch (Throwable th) {
		}
		// Stays empty if the call or the cast throws.
		return str2;
	}
}
