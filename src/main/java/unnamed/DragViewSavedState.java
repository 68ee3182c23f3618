/*
 * Carries a drag view's header and footer heights, content offset, state and drag and drop rates
 * through view state save and restore. writeToParcel appends these six values after the superclass
 * state, and CREATOR rebuilds the object by reading them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class DragViewSavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<DragViewSavedState> CREATOR
      = new Parcelable.Creator<DragViewSavedState>() {
    @Override
    public DragViewSavedState createFromParcel(Parcel in) {
      return new DragViewSavedState(in);
    }

    @Override
    public DragViewSavedState[] newArray(int size) {
      return new DragViewSavedState[size];
    }
  };

  public float headerHeight;
  public float footerHeight;
  public float contentOffset;
  public int   state;
  public float dropRate;
  public float dragRate;

  public DragViewSavedState(Parcelable superState) {
    super(superState);
  }

  /**
   * Reads must follow writeToParcel's order exactly: dragRate comes before dropRate here, unlike
   * the field declaration order, and swapping any two reads would give each later field the wrong
   * value.
   */
  public DragViewSavedState(Parcel in) {
    super(in);
    headerHeight = in.readFloat();
    footerHeight = in.readFloat();
    contentOffset = in.readFloat();
    state = in.readInt();
    dragRate = in.readFloat();
    dropRate = in.readFloat();

  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeFloat(headerHeight);
    out.writeFloat(footerHeight);
    out.writeFloat(contentOffset);
    out.writeInt(state);
    out.writeFloat(dragRate);
    out.writeFloat(dropRate);
  }
}
