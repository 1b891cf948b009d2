package ph.com.selvarex.freenet.applink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of {@link FreenetSdkConnectionEvent}, so the event can travel as an intent extra.
 */
final class ConnectionEventCreator implements Parcelable.Creator<FreenetSdkConnectionEvent>
{

  @Override
  public FreenetSdkConnectionEvent createFromParcel(Parcel p)
  {
    // the Parcel constructor reads status, error code and description in writeToParcel's order
    return new FreenetSdkConnectionEvent(p);
  }

  @Override
  public FreenetSdkConnectionEvent[] newArray(int size)
  {
    return new FreenetSdkConnectionEvent[size];
  }
}
