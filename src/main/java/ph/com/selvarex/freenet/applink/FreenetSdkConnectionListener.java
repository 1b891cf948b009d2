package ph.com.selvarex.freenet.applink;

import java.util.EventListener;

/**
 * <i><b>FreenetSdkConnectionListener</b></i> receives the result of activating or deactivating the Zero-Rating service.
 */
public interface FreenetSdkConnectionListener extends EventListener
{
  public void onConnectionChange(FreenetSdkConnectionEvent event);
}
