/*
 * Describes one result of activating or deactivating zero rating: a status of activated,
 * deactivated or error, plus either an error code and text or the session host and port. Instances
 * are built from the gateway's JSON reply, from an error code and message, or from a bare status,
 * and are parcelled so they can travel as an Intent extra. Only the status, error code and
 * description pass through the parcel, so an unparcelled copy has host null and port -1.
 */
package ph.com.selvarex.freenet.applink;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.view.text.EditTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreenetSdkConnectionEvent implements Parcelable
{

    // ------------------------------------------------------------------------
    // various constants

    public static final String ACTION_FREENET_SDK_CONNECTION_CHANGED = "ph.com.selvarex.freenet.applink.ACTION_FREENET_SDK_CONNECTION_CHANGED"; //$NON-NLS-1$

    public static final String EVENT_EXTRA = "ph.com.selvarex.freenet.applink.EVENT_EXTRA"; //$NON-NLS-1$

    public final static int STATUS_ERROR = -1;

    public final static int STATUS_DEACTIVATED = 0;

    public final static int STATUS_ACTIVATED = 1;

    public static final int ERROR_CODE_INCOMPLETE_PARAMETERS = 4001;

    public static final int ERROR_CODE_AUTHENTICATION_FAILED = 4002;

    public static final int ERROR_CODE_INVALID_PARAMETERS = 4011;

    public static final int ERROR_CODE_EXPIRED_KEY = 4012;

    public static final int ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS = 4020;

    public static final int ERROR_CODE_SDK_INTERNAL_EXCEPTION = 4021;

    public static final int ERROR_CODE_SDK_INTERNAL_IO_EXCEPTION = 4022;

    public static final int ERROR_CODE_ANDROID_VERSION_NOT_SUPPORTED = 4023;

    // ------------------------------------------------------------------------
    // status will be 1 for activated, 0 for deactivated, -1 for error
    public int status = STATUS_DEACTIVATED;

    // session host
    public String host = null;

    // session port
    public int port = -1;

    // error code with message
    public int errorCode = 0;

    public String errorDescription = null;

    public final int getStatus()
    {
        return status;
    }

    public final String getErrorDescription()
    {
        return errorDescription;
    }

    public final int getErrorCode()
    {
        return errorCode;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so changing one order
     * without the other assigns values to the wrong fields.
     */
    public FreenetSdkConnectionEvent(Parcel p)
    {
        status = p.readInt();
        errorCode = p.readInt();
        errorDescription = p.readString();
    }

    public FreenetSdkConnectionEvent(JSONObject json)
    {
        try
        {
            // Without a "status" key the status stays deactivated, so the else branch below still
            // requires host and port; "OK" gives activated and any other string gives error.
            if (json.has("status")) //$NON-NLS-1$
            {
                String content = json.getString("status"); //$NON-NLS-1$

                if ("OK".equals(content)) //$NON-NLS-1$
                {
                    status = STATUS_ACTIVATED;
                } else
                {
                    status = STATUS_ERROR;
                }
            }

            // Example: {"status":"DENIED","err_code":4002,"err_text":"bad key"} yields an error
            // event with code 4002, while {"status":"OK","host":"h","port":443} yields an
            // activated event with that host and port.
            if (status == STATUS_ERROR)
            {
                errorCode = json.getInt("err_code"); //$NON-NLS-1$
                errorDescription = json.getString("err_text"); //$NON-NLS-1$
            } else
            {
                host = json.getString("host"); //$NON-NLS-1$
                port = json.getInt("port"); //$NON-NLS-1$
            }
        } catch (JSONException ex)
        {
            // Any missing or mistyped key lands here and overrides the status, code and
            // description, though a host read before the failure stays set.
            this.status = STATUS_ERROR;
            this.errorCode = ERROR_CODE_SDK_INTERNAL_EXCEPTION;
            this.errorDescription = "Json Parsing Exception"; //$NON-NLS-1$
        }
    }

    /**
     * Always marks the event as an error, whatever code is passed.
     */
    public FreenetSdkConnectionEvent(int errorCode, String errorDescription)
    {
        this.status = STATUS_ERROR;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * Leaves error code 0 and description null, so toString prints only the status name when the
     * status is 0 or 1.
     */
    public FreenetSdkConnectionEvent(int status)
    {
        this.status = status;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel p, int f)
    {
        p.writeInt(status);
        p.writeInt(errorCode);
        p.writeString(errorDescription);
    }

    @Override
    public final String toString()
    {
        StringBuilder strbuf = EditTextUtils.newBuilder("status: "); //$NON-NLS-1$

        // Any status other than 0 or 1, including -1, prints as an error with its code and
        // description.
        switch (status)
        {
            case 0:
                strbuf.append("deactivated"); //$NON-NLS-1$
                break;
            case 1:
                strbuf.append("activated"); //$NON-NLS-1$
                break;
            default:
                strbuf.append("error activating"); //$NON-NLS-1$
                strbuf.append(", errorCode: "); //$NON-NLS-1$
                strbuf.append(errorCode);
                strbuf.append(", description: "); //$NON-NLS-1$
                strbuf.append(errorDescription);
                break;
        }

        return strbuf.toString();
    }

    /**
     * Lets Android rebuild events from a parcel, such as the EVENT_EXTRA of a broadcast Intent.
     */
    public final static Creator CREATOR = new ConnectionEventCreator();
}
