/*
 * Models the goods-list reply, whose items are Parcelable so one can be handed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (id, name, coins, selected), because a Parcel has no field names and is read back purely by
 * position.
 */
package com.landalia.reader.shg.model.bean.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.reader.shg.model.bean.BaseBean;

import java.util.List;

/**
 * Reply of /profile/goods: what gold can buy. Each item travels to GoodsFragment as a Parcelable.
 */
public class GoodsPackage extends BaseBean {
	public List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public static class DataBean implements Parcelable {
		public long id;
		public String name;
		public int coins;
		/**
		 * Kept by the list only, not sent by the server.
		 */
		public boolean selected;

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getCoins() {
			return coins;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Keep this order in step with DataBean(Parcel). Changing one side alone shifts every
			// later read and garbles the rebuilt item.
			dest.writeLong(id);
			dest.writeString(name);
			dest.writeInt(coins);
			// The boolean is packed as one byte, 1 or 0. The reader treats any nonzero byte as
			// true.
			dest.writeByte(selected ? (byte) 1 : (byte) 0);
		}

		protected DataBean(Parcel in) {
			id = in.readLong();
			name = in.readString();
			coins = in.readInt();
			selected = in.readByte() != 0;
		}

		/**
		 * Android looks up this CREATOR field by name to rebuild items from a Parcel. newArray
		 * sizes arrays for parcelled lists.
		 */
		public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
			@Override
			public DataBean createFromParcel(Parcel in) {
				return new DataBean(in);
			}

			@Override
			public DataBean[] newArray(int size) {
				return new DataBean[size];
			}
		};
	}
}
