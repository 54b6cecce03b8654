/*
 * Runs a card-info request through RequestExecutor against LocalTsmService, bound under the
 * UnionPay TSM component name. The reply must arrive only through the main looper and leave no
 * pending callback or request state behind. With no bound service, the request must be refused and
 * the callback must never run.
 */
package com.unionpay.tsmservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import com.unionpay.tsmservice.request.GetCardInfoRequestParams;
import com.unionpay.tsmservice.result.GetCardInfoResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test, so answer starts as a single null in both tests.
   */
  private final Bundle[] answer = new Bundle[1];

  private GetCardInfoRequestParams cardInfoParams() {
    GetCardInfoRequestParams params = new GetCardInfoRequestParams();
    params.getParams().putString("appAID", "A000000333010101");
    return params;
  }

  @Test
  public void requestTravelsToServiceAndResultReachesCallback() throws Exception {
    boolean[] connected = new boolean[1];
    TsmService.addConnectionListener(new ConnectionListener() {
      public void onConnected() { connected[0] = true; }
      public void onDisconnected() { connected[0] = false; }
    });
    // Must be registered before bind, so that binding to this component hands back
    // LocalTsmService.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.unionpay.tsmservice", "TsmService"), new LocalTsmService());
    TsmService tsm = new TsmService(app);
    assertTrue(tsm.bind());
    // The connection is delivered on the main looper, so the listener fires only after idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(connected[0]);

    assertEquals(0, new RequestExecutor(tsm, 6, cardInfoParams(), r -> answer[0] = r).execute());
    // execute returns 0 on acceptance, but the answer is not delivered until the main looper is
    // idled.
    assertNull(answer[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LocalTsmService.OK, answer[0].getString("errorCode"));
    GetCardInfoResult result = answer[0].getParcelable("result");
    assertEquals("A000000333010101", result.getData().getString("appAID"));
    // Once answered, the callback for slot 6 is gone and its request state is back to 0.
    assertTrue(TsmService.getCallbackMap(tsm, 6).isEmpty());
    assertEquals(0, tsm.requestStates[6]);
  }

  @Test
  public void requestWithoutServiceIsRefused() throws Exception {
    TsmService tsm = new TsmService(app);
    assertEquals(TsmService.ERROR_NOT_CONNECTED, new RequestExecutor(tsm, 6, cardInfoParams(), r -> answer[0] = r).execute());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(answer[0]);
  }
}
