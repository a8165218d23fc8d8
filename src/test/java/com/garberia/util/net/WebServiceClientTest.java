package com.garberia.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garberia.babyscale.TestSupport;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {

	@Test
	public void callReturnsTheServiceReply() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		WebServiceStandIn.Account account = server.addAccount("13900000000", "secret1");
		server.addFamily(account.id, "{\"name\":\"宝宝\",\"gender\":1}");

		// The reply is a JSON envelope: err_code 0 on success, with the family list under
		// data.families.
		JSONObject reply = new JSONObject(WebServiceClient.callService("GetFamiliesByMemberId", member(account)));

		assertEquals(0, reply.getInt("err_code"));
		assertEquals("宝宝", reply.getJSONObject("data").getJSONArray("families").getJSONObject(0).getString("name"));
	}

	/** A SOAP fault and an unreachable server both come back as null, which callers treat as no network. */
	@Test
	public void faultAndNoServerGiveNull() throws Exception {
		WebServiceStandIn server = TestSupport.server();
		Map<String, Object> params = member(server.addAccount("13900000001", "secret1"));
		assertNull(WebServiceClient.callService("NoSuchMethod", params));

		// The service is down only inside the try block; closing the AutoCloseable brings it back.
		try (AutoCloseable down = TestSupport.serviceDown()) {
			assertNull(WebServiceClient.callService("GetFamiliesByMemberId", params));
		}
	}

	/**
	 * Holds the two parameters that identify the account: its clientKey and its member id.
	 */
	private static Map<String, Object> member(WebServiceStandIn.Account account) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("clientKey", account.clientKey);
		params.put("memberId", account.id);
		return params;
	}
}
