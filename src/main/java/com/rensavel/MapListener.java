/*
 * Receives map SDK callbacks: network state reports are ignored, and permission state 300 clears
 * ApplicationUtil.permissionOk.
 */
package com.rensavel;

import com.baidu.mapapi.MKGeneralListener;

public final class MapListener
  implements MKGeneralListener
{
  @Override
  public final void onGetNetworkState(int state) {}
  
  @Override
  public final void onGetPermissionState(int state)
  {
	if (state == 300)
	{
		ApplicationUtil.permissionOk = false;
	}
  }
}
